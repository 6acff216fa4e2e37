/*
 * Adapts several unrelated one-argument callbacks to the Consumer interface. Each instance holds a
 * captured target and a kind number, and accept() casts the target and its argument to the types
 * that kind expects before forwarding them. One class thus serves lifecycle observers,
 * interstitial views and listeners, a browser helper, MRAID callbacks and VAST parser code.
 */
package com.smaato.sdk.core.lifecycle;

import android.widget.TextView;

import com.smaato.sdk.core.browser.a_2;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.parser.InLineParser;

import consumers.BrowserStringConsumer;

import java.util.ArrayList;

public final class k_2 implements Consumer {
    // Selects which of the grouped lambda bodies accept() runs.
    public final int kind;
    /**
     * Captured value fed to the chosen case; its runtime type must match the cast in that case, or
     * accept throws ClassCastException.
     */
    public final Object target;

    public k_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                LifecycleAdapter.d((LifecycleAdapter) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                InterstitialAdActivity.g((Boolean) this.target, (TextView) obj);
                return;
            case 2:
                EventListener eventListener = (EventListener) this.target;
                eventListener.onAdOpened((InterstitialAd) obj);
                return;
            case 3:
                String value = (String) obj;
                a_2.a holder = (a_2.a) this.target;
                Objects.onNotNull(holder.this$0.f, new BrowserStringConsumer(1, holder, value));
                return;
            case 4:
                MraidInteractor.g((MraidInteractor) this.target, (MraidInteractor.Callback) obj);
                return;
            // Any kind other than 0 to 4, negative values included, lands here and casts target to
            // ArrayList.
            default:
                InLineParser.c((ArrayList) this.target, (Exception) obj);
                return;
        }
    }
}
