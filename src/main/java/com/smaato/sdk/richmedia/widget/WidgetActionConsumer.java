/*
 * Dispatches its argument by variant. Variant 0 triggers a close click on a listener, 1 registers
 * video module dependencies in a DI registry, 2 stops and then forces cookie sync on a browser's
 * cookie manager, and anything else passes a parse error to the media file parser's child error
 * handler.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.browser.BrowserController;
import com.smaato.sdk.core.browser.SmaatoCookieManager;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.ParseError;

public final class WidgetActionConsumer implements Consumer {
    // Selects which action accept() performs.
    public final int variant;

    public WidgetActionConsumer(int variant) {
        this.variant = variant;
    }

    @Override
    public final void accept(Object object) {
        int n = this.variant;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    MediaFileParser.onChildParseError((ParseError)object);
                } else {
                    // Both calls go to the same manager instance, with the stop always made before
                    // the forced sync.
                    SmaatoCookieManager cookieManager = ((BrowserController)object).browserModel.cookieManager;
                    cookieManager.stopSync();
                    cookieManager.forceCookieSync();
                }
            } else {
                VideoModuleInterface.registerDependencies((DiRegistry)object);
            }
            // Every non-zero variant returns here, so only variant 0 reaches the close click
            // below.
            return;
        }
        ((ClosableView.OnCloseClickListener)object).onCloseClick();
    }
}
