/*
 * Forwards a stored URL to a rich media callback's MRAID URL handler together with the holder's
 * web view click flag.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;

public final class MraidUrlConsumer implements Consumer {
    public final RichMediaWebView.WebViewHolder webViewHolder;
    public final String url;

    public MraidUrlConsumer(RichMediaWebView.WebViewHolder webViewHolder, String string) {
        this.webViewHolder = webViewHolder;
        this.url = string;
    }

    @Override
    public final void accept(Object object) {
        RichMediaWebView.Callback callback = (RichMediaWebView.Callback)object;
        // The flag is read when accept runs, not at construction, so a click that happens after
        // this consumer is built is still passed on.
        boolean clicked = this.webViewHolder.webView.clicked;
        callback.handleMraidUrl(this.url, clicked);
    }
}
