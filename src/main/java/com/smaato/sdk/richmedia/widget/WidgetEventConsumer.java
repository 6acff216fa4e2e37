/*
 * Routes its argument by variant. Variant 0 signals an orientation change, and 1 hands a browser's
 * current URL to its URL handler in the background and then closes the browser. Variant 2 ignores
 * the argument, 3 registers player layer dependencies, and any other value reports that a render
 * process is gone.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.browser.BrowserController;
import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class WidgetEventConsumer implements Consumer {
    // Selects which action accept() performs.
    public final int variant;

    public WidgetEventConsumer(int n) {
        this.variant = n;
    }

    @Override
    public final void accept(Object object) {
        int n = this.variant;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        ((VastElementPresenter.Listener)object).onRenderProcessGone();
                    } else {
                        DiPlayerLayer.registerDependencies((DiRegistry)object);
                    }
                } else {
                    // The parse error is ignored.
                }
            } else {
                BrowserController controller = (BrowserController)object;
                // Without a browser view nothing is handled or closed, and no error is logged.
                if (controller.browserView != null) {
                    BrowserModel browserModel = controller.browserModel;
                    // A null URL is logged as an error, and the browser is then left open, because
                    // the check below also needs a URL. For example, a controller with a view but
                    // no current URL only produces the log entry.
                    if (browserModel.currentUrl == null) {
                        browserModel.logger.error(LogDomain.BROWSER, "Internal error: loadUrl() was not called", new Object[0]);
                    }
                    String url = browserModel.currentUrl;
                    if (url != null) {
                        controller.urlHandler.handleUrlOnBackGround(url, null, null);
                        controller.browserView.closeBrowser();
                    }
                }
            }
        } else {
            ((OrientationChangeWatcher.Listener)object).onOrientationChange();
        }
    }
}
