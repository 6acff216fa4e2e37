/*
 * Maps one accept call onto one of seven actions selected by the tag. They are a lifecycle resume
 * notice through LifecycleAdapter, showing a time value in a TextView, an interstitial TTL-expired
 * notice, pushing the current MRAID state, setting VAST category and inline fields, and recording
 * a creative parse error. Target and tag are fixed at construction; the argument to accept is the
 * only per-call input.
 */
package com.smaato.sdk.core.lifecycle;

import android.widget.TextView;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Category;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.parser.CreativeParser;

import java.util.ArrayList;

// Shared consumer; the tag selects which action is applied to the target.
public final class InLineConsumer implements Consumer {
    public final int tag;
    public final Object target;

    public InLineConsumer(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        Category.Builder builder;
        switch (this.tag) {
            case 0:
                LifecycleAdapter.notifyResumed((LifecycleAdapter) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                // The target is a boxed Long bound at construction, so every TextView passed in is
                // handed the same value.
                InterstitialAdActivity.showTime((Long) this.target, (TextView) obj);
                return;
            case 2:
                EventListenerNotifications.notifyAdTtlExpired((EventListenerNotifications) this.target, (EventListener) obj);
                return;
            case 3:
                MraidInteractor.notifyCurrentState((MraidInteractor) this.target, (MraidInteractor.Callback) obj);
                return;
            case 4:
                builder = (Category.Builder) this.target;
                builder.setCategoryCode((String) obj);
                return;
            case 5:
                // Tag 5 treats the target as the error list being collected and the argument as
                // the exception to record.
                CreativeParser.addParseError((ArrayList) this.target, (Exception) obj);
                return;
            // Tag 6 and every value outside 0 through 5 set the InLine description.
            default:
                ((InLine.Builder) this.target).setDescription((String) obj);
                return;
        }
    }
}
