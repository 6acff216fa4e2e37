/*
 * Adapts a View.OnTouchListener to one of two touch handlers chosen by the action code. The
 * handler's boolean result is returned unchanged, so the handler decides whether the touch counts
 * as consumed.
 */
package com.amazon.aps.ads.util.adview;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class TouchDispatchListener implements View.OnTouchListener {
    public final int action;
    public final KeyEvent.Callback target;

    /**
     * The callback must be an i for code 0 and an InMobiAdActivity for any other code.
     */
    public TouchDispatchListener(KeyEvent.Callback callback, int action) {
        this.action = action;
        this.target = callback;
    }

    // Hands the touch event to the handler selected by action.
    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        switch (this.action) {
            case 0: {
                return i.e((i) this.target, v, motionEvent);
            }
            // Every code except 0 takes this path.
            default: {
                return InMobiAdActivity.a((InMobiAdActivity) this.target, v, motionEvent);
            }
        }
    }
}
