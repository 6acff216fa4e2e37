package com.unity3d.mediation.banner;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for LevelPlay's banner view (not served here). */
public class LevelPlayBannerAdView extends FrameLayout {
    public LevelPlayBannerAdView(Context context) {
        super(context);
    }
}
