package com.lorvalin.masi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class SplashActivity extends AppCompatActivity {
    InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, Setting.startApp);
        setContentView(R.layout.activity_splash);
        interstitialAd = new InterstitialAd(this);
        // Always uses the first interstitial unit. This is independent of the rotation in
        // Setting.indexInter.
        interstitialAd.setAdUnitId(Setting.admobInter[0]);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // Waits 5 seconds after a load and 1 second after a failure before moving on.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                runTimer(1);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                runTimer(5);
            }
        });


    }

    private void runTimer(long detik) {
        // detik is in seconds, so 5 gives a delay of 5000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The ad is checked again when the timer fires. The menu opens either after the ad
                // closes or straight away if no ad is ready, and the splash leaves the back stack.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            startActivity(new Intent(SplashActivity.this, MenuBahasaActivity.class));
                            finish();
                        }
                    });
                    interstitialAd.show();
                }else{
                    startActivity(new Intent(SplashActivity.this, MenuBahasaActivity.class));
                    finish();
                }
            }
        }, detik * 1000);
    }
}
