/*
 * Turns a close click on a resized view into a call to Objects.onNotNull with the resize manager's
 * listener and a variant-3 AdResponseConsumer bound to that manager.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.lifecycle.AdResponseConsumer;
import com.smaato.sdk.core.util.Objects;

public final class ResizeCloseListener implements ClosableView.OnCloseClickListener {
    public final ResizeManager resizeManager;

    public ResizeCloseListener(ResizeManager resizeManager) {
        this.resizeManager = resizeManager;
    }

    @Override
    public final void onCloseClick() {
        // The listener field is read at click time, so a listener set or replaced after
        // construction is the one used.
        Objects.onNotNull(this.resizeManager.listener, new AdResponseConsumer(this.resizeManager, 3));
    }
}
