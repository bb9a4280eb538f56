package com.startapp.android.publish.adsCommon;

import android.content.Context;

/** Stand-in for the StartApp SDK's start: no ad service, so the app id goes nowhere. */
public class StartAppSDK {
    public static void init(Context context, String appId) {
    }
}
