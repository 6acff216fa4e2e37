package com.google.android.material.search;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import androidx.core.view.WindowInsetsCompat;

/** Stand-in for Material's SearchView (not in Material 1.4): keeps the insets handed to it. */
public class SearchView extends FrameLayout {
    public WindowInsetsCompat insets;

    public SearchView(Context context) {
        super(context);
    }

    public static WindowInsetsCompat h(SearchView view, View v, WindowInsetsCompat insets) {
        view.insets = insets;
        return insets;
    }
}
