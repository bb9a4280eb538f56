package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for the StartApp SDK's banner: a plain label naming the banner, no ad service. */
public class Banner extends TextView {
    public Banner(Context context) {
        super(context);
        setText("StartApp banner");
    }
}
