// Stand-in for Smaato's ClosableView (a rich-media ad's view with its close button), which the
// program's shared click listener reaches (consent/callbacks/ConsentClickListener kind 1): only the
// member called. A tap on its close button is kept.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ClosableView extends FrameLayout {

    /** Whether its close button was tapped. */
    public boolean closed;

    public ClosableView(Context context) {
        super(context);
    }

    /** The close button's tap. */
    public static void a(ClosableView view, View button) {
        view.closed = true;
    }
}
