package net.pubnative.lite.sdk.views;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for HyBid's ad content info view (not served here): closing it hides it. */
public class PNAPIContentInfoView extends FrameLayout {

    public PNAPIContentInfoView(Context context) {
        super(context);
    }

    public void closeLayout() {
        setVisibility(GONE);
    }
}
