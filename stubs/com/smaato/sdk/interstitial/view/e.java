package com.smaato.sdk.interstitial.view;

import android.view.View;

import com.smaato.sdk.core.util.fi.Consumer;

/** Stand-in for a lambda of Smaato's interstitial view (not served here): kind 0 shows the view it gets. */
public final class e implements Consumer<View> {
    private final int kind;

    public e(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(View view) {
        if (kind == 0) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
