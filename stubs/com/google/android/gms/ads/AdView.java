package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the AdMob SDK's banner view: a plain label naming the banner, which loads its unit
 * as the interstitial stand-in does.
 */
public class AdView extends TextView {
    private final InterstitialAd unit;

    public AdView(Context context) {
        super(context);
        setText("AdMob banner");
        unit = new InterstitialAd(context);
    }

    /**
     * This stub ignores the size; AdMob's AdView sizes its banner by it.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        unit.setAdUnitId(adUnitId);
    }

    public void setAdListener(AdListener adListener) {
        unit.setAdListener(adListener);
    }

    public void loadAd(AdRequest adRequest) {
        unit.loadAd(adRequest);
    }
}
