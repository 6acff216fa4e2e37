/*
 * Sends accept to one of eight actions selected by the tag. They are a lifecycle create notice, a
 * resize-failure callback with a fixed message, a rewarded close notice, and pushing a Rect
 * position to an MRAID callback. The rest are VAST creative and media-file setters, recording
 * resource parse errors, and reporting a VAST element error to a presenter. The target is fixed at
 * construction and the argument varies per call, with the casts deciding whether the pair fits.
 */
package com.smaato.sdk.core.lifecycle;

import android.graphics.Rect;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

import java.util.List;

// Shared consumer; the tag selects which action is applied to the target.
public final class VastRectConsumer implements Consumer {
    public final int tag;
    public final Object target;

    public VastRectConsumer(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        Creative.Builder builder;
        switch (this.tag) {
            case 0:
                AndroidXLifecycle.notifyCreated((AndroidXLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                ((ResizeManager.Listener) obj).onResizeFailed((String) this.target);
                return;
            case 2:
                RewardedAdEventListenerNotifications.notifyAdClosed((RewardedAdEventListenerNotifications) this.target, (EventListener) obj);
                return;
            case 3:
                // The Rect is bound as target, so every callback passed in gets the same position.
                MraidInteractor.notifyPosition((Rect) this.target, (MraidInteractor.Callback) obj);
                return;
            case 4:
                builder = (Creative.Builder) this.target;
                builder.setSequence((Integer) obj);
                return;
            case 5:
                ((MediaFile.Builder) this.target).setMaintainAspectRatio((Boolean) obj);
                return;
            case 6:
                VerificationParser.addResourceParseError((List) this.target, (Exception) obj);
                return;
            // Tag 7 and any unlisted tag pass the VastElementException argument to the presenter's
            // onError.
            default:
                ((VastElementPresenterImpl) this.target).onError((VastElementException) obj);
                return;
        }
    }
}
