/*
 * Packs several unrelated one-argument actions into one Consumer. The variant chosen in the
 * constructor decides, on each accept call, how the argument is cast and which action runs. The
 * actions are reporting a prompt-dialog ad violation, resuming a browser's web view, notifying an
 * MRAID callback, or passing a parse error to the companion parser.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.browser.BrowserController;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.ParseError;

public final class BrowserResumeConsumer implements Consumer {
    // Selects which action accept() performs.
    public final int variant;

    public BrowserResumeConsumer(int n) {
        this.variant = n;
    }

    @Override
    public final void accept(Object object) {
        switch (this.variant) {
            // Any variant other than 0, 1 or 2 falls here, so for those the argument must be a
            // ParseError or the cast fails.
            default: {
                CompanionParser.onParseError((ParseError)object);
                break;
            }
            case 2: {
                MraidInteractor.notifyCallback((MraidInteractor.Callback)object);
                break;
            }
            case 1: {
                Objects.requireNonNull(((BrowserController)object).browserModel.webView).onResume();
                break;
            }
            case 0: {
                ((RichMediaWebView.Callback)object).onAdViolation("JS_PROMPT_DIALOG", "");
            }
        }
    }
}
