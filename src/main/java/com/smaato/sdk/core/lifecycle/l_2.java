/*
 * Bundles seven captured one-argument actions behind one Consumer. The kind fixed at construction
 * picks a case in accept(), which casts the captured target and the incoming value and forwards
 * them to lifecycle, event-listener, MRAID, VAST parser or VAST view code. Cases 3 and 4 act
 * directly on the target, appending to a list or setting a builder field.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.util.ArrayList;
import java.util.List;

public final class l_2 implements Consumer {
    // Selects which of the grouped lambda bodies accept() runs.
    public final int kind;
    public final Object target;

    public l_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                LifecycleAdapter.a((LifecycleAdapter) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                EventListenerNotifications.e((EventListenerNotifications) this.target, (EventListener) obj);
                return;
            case 2:
                MraidInteractor.k((Boolean) this.target, (MraidInteractor.Callback) obj);
                return;
            case 3:
                ((List) this.target).add((Companion) obj);
                return;
            case 4:
                ((InLine.Builder) this.target).setAdServingId((String) obj);
                return;
            case 5:
                VideoClicksParser.a((ArrayList) this.target, (Exception) obj);
                return;
            // Reached by any kind other than 0 to 5.
            default:
                VastElementView.c((String) this.target, (VastElementPresenter) obj);
                return;
        }
    }
}
