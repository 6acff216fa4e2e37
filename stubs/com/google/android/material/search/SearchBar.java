package com.google.android.material.search;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for Material's SearchBar (not in Material 1.4): keeps the touch-exploration state handed to it. */
public class SearchBar extends FrameLayout {
    public boolean touchExploration;

    public SearchBar(Context context) {
        super(context);
    }

    public static void a(SearchBar bar, boolean enabled) {
        bar.touchExploration = enabled;
    }
}
