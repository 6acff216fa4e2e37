/*
 * Routes a received value to one of five static handlers chosen by the kind given at construction,
 * passing the captured target as first argument and the received value as second. The handlers
 * live in ProcessLifecycleOwner, InterstitialAdActivity, RichMediaAdContentView,
 * RichMediaLightModuleInterface and ViewableImpressionParser.
 */
package com.smaato.sdk.core.lifecycle;

import android.os.Handler;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;

import java.util.List;

public final class n_2 implements Consumer {
    // Selects which of the grouped lambda bodies accept() runs.
    public final int kind;
    /**
     * Passed unchanged as the first argument of whichever handler kind selects; its type must fit
     * that handler's cast.
     */
    public final Object target;

    public n_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ProcessLifecycleOwner.b((ProcessLifecycleOwner) this.target, (Handler) obj);
                return;
            case 1:
                InterstitialAdActivity.c((InterstitialAdActivity) this.target, (Boolean) obj);
                return;
            case 2:
                RichMediaAdContentView.f((RichMediaAdContentView) this.target, (com.smaato.sdk.richmedia.widget.e) obj);
                return;
            case 3:
                RichMediaLightModuleInterface.l((RichMediaLightModuleInterface) this.target, (DiRegistry) obj);
                return;
            // Any kind besides 0 to 3 falls through to here.
            default:
                ViewableImpressionParser.e((List) this.target, (Exception) obj);
                return;
        }
    }
}
