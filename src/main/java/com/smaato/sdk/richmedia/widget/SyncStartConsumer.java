/*
 * Chooses by variant what to do with its argument. Variant 0 reports a JavaScript confirm dialog
 * as an ad violation, variant 1 starts cookie syncing on a browser controller's cookie manager,
 * and any other value releases a VAST video player view.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.browser.BrowserController;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class SyncStartConsumer implements Consumer {
    // Selects which action accept() performs.
    public final int variant;

    public SyncStartConsumer(int n) {
        this.variant = n;
    }

    @Override
    public final void accept(Object object) {
        int n = this.variant;
        if (n != 0) {
            if (n != 1) {
                VastVideoPlayerPresenter.releaseView((VastVideoAdPlayerView)object);
            } else {
                ((BrowserController)object).browserModel.cookieManager.startSync();
            }
        } else {
            ((RichMediaWebView.Callback)object).onAdViolation("JS_CONFIRM_DIALOG", "");
        }
    }
}
