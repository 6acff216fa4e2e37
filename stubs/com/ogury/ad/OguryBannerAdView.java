package com.ogury.ad;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for Ogury's banner view: the member the program calls; it keeps that it was destroyed. */
public class OguryBannerAdView extends FrameLayout {

    public boolean destroyed;

    public OguryBannerAdView(Context context) {
        super(context);
    }

    public void destroy() {
        destroyed = true;
    }
}
