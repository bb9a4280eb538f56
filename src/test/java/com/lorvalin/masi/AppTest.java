/*
 * Robolectric tests that drive the real activities, then check which screen each one starts, what
 * dialog, text, clipboard and ad views it shows, and how it moves the shared Setting fields. Those
 * fields are static and outlive each activity, so a @Before step restores them for every test. Ads
 * here load only when the unit id has AdMob's ca-app-pub form, so a test makes an ad available by
 * writing UNIT into an id array and leaves the other entries failing.
 */
package com.lorvalin.masi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The app's jobs, from the launcher intent through the language menu to the reader. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Any id of the form ca-app-pub-digits/digits loads in the ad classes used here; Setting's
     * placeholder ids do not, so they always take the failed-load path.
     */
    private static final String UNIT = "ca-app-pub-3940256099942544/1033173712";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetSetting() {
        // The id arrays are final, so only their elements can be put back; tests overwrite single
        // entries with UNIT and this undoes it.
        Arrays.fill(Setting.admobBanner, "YOUR_ADMOB_BANNER_UNIT_ID");
        Arrays.fill(Setting.admobInter, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        // copyButtonHiddenWithoutTextElseCopies replaces entry 0 with one that has copy text,
        // which would otherwise keep the copy button visible in later tests.
        Setting.listKonten[0] = new Konten("artikel_1.html", "artikel_1.html", null);
        Setting.bahasaterpilih = Setting.kodeBahasaEnglish;
        Setting.indexBanner = 0;
        Setting.indexInter = 0;
        Setting.indexKonten = 0;
        Setting.hitungInter = 0;
    }

    @SuppressWarnings("unchecked")
    private Activity launch() throws Exception {
        // Taking the class from the manifest's launcher intent instead of naming SplashActivity
        // makes the start tests also prove which screen the app opens with.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private MainActivity reader(int indexKonten) {
        // Must be set before the activity is built, because the reader picks its article while
        // being set up: reader(4) shows the fifth entry, artikel_5.html.
        Setting.indexKonten = indexKonten;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String opened(Activity activity) {
        // Robolectric removes the intent it returns, so a second call sees only later starts; the
        // double-tap check relies on this.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static AlertDialog ratePrompt() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void tap(int button) {
        ratePrompt().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startOpensMenuOneSecondAfterFailedLoad() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        // With placeholder ids the interstitial fails, and the menu starts at the 1000 ms mark:
        // nothing by 900 ms, started after 100 ms more.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertNull(opened(splash));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(MenuBahasaActivity.class.getName(), opened(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startShowsLoadedAdAfterFiveSecondsThenOpensMenu() throws Exception {
        Setting.admobInter[0] = UNIT;
        Activity splash = launch();
        // Once the ad has loaded, the one-second mark passes without a start: nothing by 4 s, the
        // menu by 5 s.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(opened(splash));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MenuBahasaActivity.class.getName(), opened(splash));
    }

    @Test
    public void languageMenuOpensReaderAtFirstArticleInChosenLanguage() {
        int[] buttons = {R.id.btnEnglish, R.id.btnIndonesia};
        int[] titles = {R.string.title_dialog_english, R.string.title_dialog_indo};
        for (int i = 0; i < 2; i++) {
            Activity menu = Robolectric.buildActivity(MenuBahasaActivity.class).setup().get();
            // Each pass builds a fresh menu, and the click overwrites Setting.bahasaterpilih, so
            // the second pass tests Indonesian even though @Before set English.
            menu.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            Robolectric.buildActivity(MainActivity.class, next).setup();
            assertEquals(app.getString(titles[i]),
                    ((TextView) ratePrompt().findViewById(android.support.v7.appcompat.R.id.alertTitle))
                            .getText().toString());
        }
    }

    @Test
    public void readShowsArticleAsRenderedHtml() {
        String text = ((TextView) reader(4).findViewById(R.id.wadagText)).getText().toString();
        assertTrue(text, text.startsWith("Artikel 5"));
        assertTrue(text, text.contains("Article 5 of 21."));
        assertFalse(text, text.contains("<"));
    }

    @Test
    public void ratePromptOnFirstArticleOnlyOpensStoreOrCloses() {
        reader(1);
        // Robolectric clears dialogs between tests, so null here means the reader at index 1
        // showed no rate prompt.
        assertNull(ShadowDialog.getLatestDialog());

        MainActivity first = reader(0);
        assertFalse(shadowOf(ratePrompt()).isCancelable());
        tap(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Uri.parse("market://details?id=com.lorvalin.masi"),
                shadowOf(first).getNextStartedActivity().getData());

        reader(0);
        tap(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ratePrompt().isShowing());
    }

    @Test
    public void ratePromptFallsBackToWebStoreWithoutMarketApp() {
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.lorvalin.masi");
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, so the market link fails and only the https store link
        // registered next can open.
        shadowOf(app).checkActivities(true);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, web), new android.content.pm.ResolveInfo());
        MainActivity first = reader(0);
        tap(DialogInterface.BUTTON_POSITIVE);
        assertEquals(web, shadowOf(first).getNextStartedActivity().getData());
    }

    @Test
    public void copyButtonHiddenWithoutTextElseCopies() {
        assertEquals(View.GONE, reader(0).findViewById(R.id.btnOpen).getVisibility());

        Setting.listKonten[0] = new Konten("artikel_1.html", "artikel_1.html", "kode-123");
        Button copy = reader(0).findViewById(R.id.btnOpen);
        assertEquals(View.VISIBLE, copy.getVisibility());
        copy.performClick();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("kode-123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied to Clip Board", ShadowToast.getTextOfLatestToast());
        assertEquals("Copied", copy.getText().toString());
    }

    @Test
    public void nextOpensFollowingArticleThroughAdAndIsHiddenOnLast() {
        MainActivity third = reader(2);
        third.findViewById(R.id.btnNext).performClick();
        assertEquals(3, Setting.indexKonten);
        assertEquals(MainActivity.class.getName(), opened(third));

        // With an interstitial loaded, the next article opens once the ad is closed.
        Setting.admobInter[Setting.indexInter] = UNIT;
        // UNIT went into the slot indexInter points at now, because this reader takes that slot
        // before moving the index on.
        MainActivity fourth = reader(3);
        fourth.findViewById(R.id.btnNext).performClick();
        assertEquals(MainActivity.class.getName(), opened(fourth));
        assertEquals(4, Setting.indexKonten);

        // A quick second tap before the next screen opens is ignored.
        MainActivity secondToLast = reader(Setting.listKonten.length - 2);
        secondToLast.findViewById(R.id.btnNext).performClick();
        secondToLast.findViewById(R.id.btnNext).performClick();
        assertEquals(Setting.listKonten.length - 1, Setting.indexKonten);
        assertEquals(MainActivity.class.getName(), opened(secondToLast));
        assertNull(opened(secondToLast));

        assertEquals(View.GONE, reader(Setting.listKonten.length - 1).findViewById(R.id.btnNext).getVisibility());
    }

    @Test
    public void backAndUpReturnToPreviousArticleNotBelowFirst() {
        MainActivity fourth = reader(3);
        // Two presses on index 3 still leave indexKonten at 2, so the index drops by only one per
        // screen.
        fourth.onBackPressed();
        fourth.onBackPressed();
        assertEquals(2, Setting.indexKonten);
        assertTrue(fourth.isFinishing());

        MainActivity first = reader(0);
        first.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(0, Setting.indexKonten);
        assertTrue(first.isFinishing());
    }

    @Test
    public void bannersAndInterstitialsGoRoundTheirUnits() {
        // Only unit 1 gets a loadable id, so of five readers only the second, at indexBanner 1,
        // keeps the AdMob view; the others show a StartApp banner, and the fifth reuses unit 0.
        Setting.admobBanner[1] = UNIT;
        Class<?>[] shown = {Banner.class, AdView.class, Banner.class, Banner.class, Banner.class};
        for (int i = 0; i < shown.length; i++) {
            assertEquals(i % Setting.admobBanner.length, Setting.indexBanner);
            assertEquals(i % Setting.admobInter.length, Setting.indexInter);
            LinearLayout wadahAds = reader(1).findViewById(R.id.wadahAds);
            // Exactly one ad view ends up in wadahAds, whether or not its AdMob unit loaded.
            assertEquals(1, wadahAds.getChildCount());
            assertEquals(shown[i], wadahAds.getChildAt(0).getClass());
        }
    }
}
