package com.ironsource;

import android.view.ViewGroup;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;

/** Stand-in for a LevelPlay SDK internal (not served here): the test suite shows a banner. */
public final class du_2 {

    private du_2() {
    }

    public static void c(TestSuiteActivity activity, LevelPlayBannerAdView banner) {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(banner);
    }
}
