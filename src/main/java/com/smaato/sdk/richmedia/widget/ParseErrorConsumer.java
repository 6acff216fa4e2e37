/*
 * Selects by variant one of three reactions to its argument. Variant 0 reports a JavaScript alert
 * dialog as an ad violation with an empty detail, variant 1 passes a parse error to the ad parser,
 * and any other value passes it to the media file parser.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.ParseError;

public final class ParseErrorConsumer implements Consumer {
    // Selects which action accept() performs.
    public final int variant;

    public ParseErrorConsumer(int n) {
        this.variant = n;
    }

    @Override
    public final void accept(Object object) {
        int n = this.variant;
        if (n != 0) {
            if (n != 1) {
                MediaFileParser.onParseError((ParseError)object);
            } else {
                AdParser.onParseError((ParseError)object);
            }
        } else {
            ((RichMediaWebView.Callback)object).onAdViolation("JS_ALERT_DIALOG", "");
        }
    }
}
