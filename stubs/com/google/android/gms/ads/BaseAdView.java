package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for Google Mobile Ads' ad view: it can be destroyed. */
public class BaseAdView extends FrameLayout {

    public boolean destroyed;

    public BaseAdView(Context context) {
        super(context);
    }

    public void destroy() {
        destroyed = true;
    }
}
