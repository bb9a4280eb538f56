/*
 * Shows one article from the shared Setting.listKonten list, chosen by the static
 * Setting.indexKonten, and lets the reader step forward or back through the list. Each Next tap
 * starts a fresh MainActivity on top of this one and then advances indexKonten, and back steps it
 * down again, so the index tracks the screen on top of the stack. Ad state such as
 * Setting.hitungInter, indexInter and indexBanner is also static, so it carries across every
 * screen. A banner slot is filled with an AdMob view or a StartApp banner, and an interstitial is
 * shown on some Next taps.
 */
package com.lorvalin.masi;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class MainActivity extends AppCompatActivity {
    /**
     * Replaced in onCreate by Setting.bahasaterpilih before the article is read, so this default
     * only decides the asset path if it is read earlier.
     */
    int kodeBahasa = Setting.kodeBahasaEnglish;
    /**
     * Stays null on screens created while hitungInter is not 0, because loadInter then builds
     * nothing. The Next handler checks for that.
     */
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        kodeBahasa = Setting.bahasaterpilih;
        this.loadBanner();
        this.loadInter();
        // The up arrow is sent to onBackPressed through onOptionsItemSelected, so it also steps
        // the index back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.wadagText)).setText(getKontenFromAsset(Setting.indexKonten));

        // Only the screen for the first entry shows this non-cancelable dialog, worded in the
        // chosen language.
        if (Setting.indexKonten == 0) {
            new AlertDialog.Builder(this)
                    .setTitle(getString(Setting.bahasaterpilih == Setting.kodeBahasaEnglish ?
                            R.string.title_dialog_english : R.string.title_dialog_indo))
                    .setMessage(getString(Setting.bahasaterpilih == Setting.kodeBahasaEnglish ?
                            R.string.message_dialog_english : R.string.message_dialog_indo))
                    .setIcon(R.mipmap.ic_launcher).setCancelable(false)
                    .setPositiveButton(getString(Setting.bahasaterpilih == Setting.kodeBahasaEnglish ?
                                    R.string.yes_english : R.string.yes_indo),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                                    try {
                                        // The market scheme opens the store app. If no activity
                                        // handles it, the catch falls back to the web page for the
                                        // same package.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                }
                            }).setNegativeButton(getString(Setting.bahasaterpilih == Setting.kodeBahasaEnglish ? R.string.no_english : R.string.no_indo),
                    null).show();
        }

        Button btnOpen = findViewById(R.id.btnOpen);
        btnOpen.setText("Copy");
        // The Copy button is shown only when the entry has copy text. Otherwise it is removed from
        // the layout.
        if (Setting.listKonten[Setting.indexKonten].getTextCopy() != null) {
            findViewById(R.id.btnOpen).setVisibility(View.VISIBLE);
            findViewById(R.id.btnOpen).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("aha",
                            Setting.listKonten[Setting.indexKonten].getTextCopy());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(MainActivity.this, "Text Copied to Clip Board", Toast.LENGTH_SHORT).show();
                    Button btnOpen = findViewById(R.id.btnOpen);
                    // The label stays "Copied" for this screen only, because each new screen sets
                    // it back to "Copy".
                    btnOpen.setText("Copied");
                }
            });
        } else {
            findViewById(R.id.btnOpen).setVisibility(View.GONE);
        }


        // Next is hidden on the last entry, and a tap counts only while indexKonten still points
        // at this screen's entry, so quick repeated taps can never push it past
        // listKonten.length-1.
        final int indexDibuka = Setting.indexKonten;
        if (Setting.indexKonten >= Setting.listKonten.length-1) {
            findViewById(R.id.btnNext).setVisibility(View.GONE);
        }else{
            findViewById(R.id.btnNext).setVisibility(View.VISIBLE);
            findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Setting.indexKonten != indexDibuka) {
                        return;
                    }
                    // tampilkan interstitial ads
                    if (Setting.hitungInter == 0) {
                        if (interstitialAd != null) {
                            if (interstitialAd.isLoaded()) {
                                // setadlistener untuk berpindah ke activity selanjutnya
                                // setelah close ads
                                interstitialAd.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        super.onAdClosed();
                                        startActivity(new Intent(MainActivity.this, MainActivity.class));
                                    }
                                });
                                interstitialAd.show();
                            } else {
                                // If the AdMob ad has not finished loading, or was never created,
                                // the next screen opens at once and a StartApp ad is shown
                                // instead.
                                startActivity(new Intent(MainActivity.this, MainActivity.class));
                                StartAppAd.showAd(MainActivity.this);

                            }
                        } else {
                            startActivity(new Intent(MainActivity.this, MainActivity.class));
                            StartAppAd.showAd(MainActivity.this);
                        }
                    } else {
                        // On the ticks between interstitials, the next article opens with no ad.
                        startActivity(new Intent(MainActivity.this, MainActivity.class));
                    }

                    // hitungInter cycles from 0 to jedaAntarInter-1. With jedaAntarInter 3, taps
                    // see 0, 1, 2, 0 and so on, so an interstitial is tried on every third Next
                    // tap. The new screen's loadInter builds its ad only when the counter has come
                    // back to 0.
                    Setting.hitungInter++;
                    if (Setting.hitungInter >= Setting.jedaAntarInter) {
                        Setting.hitungInter = 0;
                    }
                    // The new activity's onCreate runs after this handler returns, so it reads the
                    // incremented index and shows the next entry.
                    Setting.indexKonten++;
                }
            });
        }
    }

    /**
     * Reads the whole asset for listKonten[nomorFile] in the current language. On IOException it
     * renders whatever was read so far, possibly nothing.
     */
    private CharSequence getKontenFromAsset(int nomorFile) {
        BufferedReader in = null;
        // The result is built by repeated concatenation, one string per line.
        String line = "";
        String dataAkanDikembalikan = "";
        try {
            // The asset path depends on the language code: the English URL for kodeBahasaEnglish,
            // the Indonesian one for any other value.
            String filepath = kodeBahasa == Setting.kodeBahasaEnglish ?
                    Setting.listKonten[nomorFile].getUrlEnglish() :  Setting.listKonten[nomorFile].getUrlIndo() ;
            in = new BufferedReader(
                    new InputStreamReader(getAssets().open(filepath)));
            // readLine drops line endings, so a '\n' is added back after each line. Lines "a" and
            // "b" give "a\nb\n".
            while ((line = in.readLine()) != null)
                dataAkanDikembalikan += line + '\n';
        } catch (IOException e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        // The text is parsed as HTML, so tags in the asset become styling and plain newlines
        // collapse into whitespace.
        return Html.fromHtml(dataAkanDikembalikan);
    }


    /**
     * Runs only when the shared counter is 0, which is the state in which the Next handler will
     * try to show the ad.
     */
    private void loadInter() {
        if (Setting.hitungInter == 0) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(Setting.admobInter[Setting.indexInter]);

            // Unit IDs are used round robin. With two IDs the index goes 0, 1, 0, and each new ad
            // takes the next one.
            Setting.indexInter++;
            if (Setting.indexInter >= Setting.admobInter.length) {
                Setting.indexInter = 0;
            }

            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    private void loadBanner() {
        // The AdView is kept off screen until it loads. Both callbacks clear the container first,
        // so it holds at most one ad view.
        final LinearLayout wadahAds = findViewById(R.id.wadahAds);
        final AdView adView = new AdView(this);
        // Banner IDs rotate the same way as the interstitial IDs, but with their own shared index.
        adView.setAdUnitId(Setting.admobBanner[Setting.indexBanner]);
        Setting.indexBanner++;
        if (Setting.indexBanner >= Setting.admobBanner.length) {
            Setting.indexBanner = 0;
        }
        adView.setAdSize(AdSize.SMART_BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                wadahAds.removeAllViews();
                Banner banner = new Banner(MainActivity.this); //memasukkan objek startapp
                wadahAds.addView(banner);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                wadahAds.removeAllViews();
                wadahAds.addView(adView);
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Returning true marks the up press as handled, so the framework takes no further
                // action.
                this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving a later article steps the index back to the previous one, which is still on the
        // stack. A screen already finishing has stepped it back once.
        if (Setting.indexKonten == 0) {
            // The first entry only finishes, so the index never drops below 0.
            MainActivity.this.finish();
        } else if (!isFinishing()) {
            Setting.indexKonten--;
            MainActivity.this.finish();
        }

    }
}
