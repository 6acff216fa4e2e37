/*
 * Routes accept to one of six actions chosen by the tag. They are a lifecycle start notice,
 * interstitial load and custom-close callbacks, forwarding an Intent to the owner's intent
 * listener, and recording category or title parse errors into a list. Target and tag are fixed
 * once, and the per-call argument is cast to the type each case expects.
 */
package com.smaato.sdk.core.lifecycle;

import android.content.Intent;

import com.smaato.sdk.core.browser.IntentHandlerHolder;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.parser.CategoryParser;
import com.smaato.sdk.video.vast.parser.InLineParser;

import consumers.IntentResultConsumer;

import java.util.ArrayList;
import java.util.List;

// Shared consumer; the tag selects which action is applied to the target.
public final class IntentConsumer implements Consumer {
    public final int tag;
    public final Object target;

    public IntentConsumer(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        IntentHandlerHolder intentHandlerHolder;
        switch (this.tag) {
            case 0:
                LifecycleAdapter.notifyStarted((LifecycleAdapter) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                ((EventListener) this.target).onAdLoaded((InterstitialAd) obj);
                return;
            case 2:
                ((RichMediaAdContentView.Callback) this.target).onUseCustomClose((Boolean) obj);
                return;
            case 3:
                intentHandlerHolder = (IntentHandlerHolder) this.target;
                // Nests another consumer: a new IntentResultConsumer with tag 2, holding the
                // holder and this Intent, goes to Objects.onNotNull along with the owner's
                // intentListener. That field is read on each call, not captured when this instance
                // is built.
                Objects.onNotNull(intentHandlerHolder.owner.intentListener, new IntentResultConsumer(2, intentHandlerHolder, (Intent) obj));
                return;
            case 4:
                CategoryParser.addParseError((ArrayList) this.target, (Exception) obj);
                return;
            // Tag 5 and every unlisted tag record a title parse error into the target list.
            default:
                InLineParser.addTitleParseError((List) this.target, (Exception) obj);
                return;
        }
    }
}
