/*
 * Wraps eight captured actions as a single Consumer whose kind field picks which one accept()
 * performs. Most cases cast the captured target and the received value and hand both to a static
 * method in lifecycle, interstitial, MRAID or VAST tracking and parsing code. Case 5 sets a field
 * on a builder directly, and the default case reads a video player's state and reports it to a
 * callback.
 */
package com.smaato.sdk.core.lifecycle;

import android.os.Handler;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAudioVolumeLevel;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;

import java.util.LinkedList;
import java.util.List;

public final class o_2 implements Consumer {
    // Selects which of the grouped lambda bodies accept() runs.
    public final int kind;
    /**
     * Captured at construction and never reassigned; accept reinterprets it per kind, so a target
     * of the wrong type fails with ClassCastException.
     */
    public final Object target;

    public o_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) this.target, (Handler) obj);
                return;
            case 1:
                InterstitialAdActivity.e((InterstitialAdActivity) this.target, (Long) obj);
                return;
            case 2:
                EventListenerNotifications.l((EventListenerNotifications) this.target, (EventListener) obj);
                return;
            case 3:
                VastEventTrackerCreator.c((Tracking) this.target, (LinkedList) obj);
                return;
            case 4:
                MraidInteractor.u((MraidAudioVolumeLevel) this.target, (MraidInteractor.Callback) obj);
                return;
            case 5:
                ((JavaScriptResource.Builder) this.target).setApiFramework((String) obj);
                return;
            case 6:
                ViewableImpressionParser.b((List) this.target, (Exception) obj);
                return;
            // Reached by every kind outside 0 to 6; duration and volume are read from the player
            // when accept runs, duration first, so the callback sees values current at that
            // moment.
            default:
                com.smaato.sdk.video.vast.vastplayer.b_2.a_2 callback = (com.smaato.sdk.video.vast.vastplayer.b_2.a_2) obj;
                VideoPlayer player = (VideoPlayer) this.target;
                callback.c(player.getDuration(), player.getCurrentVolume());
                return;
        }
    }
}
