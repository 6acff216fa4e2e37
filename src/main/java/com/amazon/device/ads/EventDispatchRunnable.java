/*
 * Packs fifteen deferred actions into one Runnable class keyed by an integer case. The constructor
 * stores a target and the case, and run() casts the target to that case's type and makes the
 * matching call. Most cases forward to a single static helper. Case 13 works inline: it drives a
 * video player presenter's state machine and then acts on the presenter's view. A mismatch between
 * case and target type shows up only when run() executes, as a ClassCastException.
 */
package com.amazon.device.ads;

import com.applovin.impl.h3_2;
import com.applovin.impl.sdk.j;
import com.facebook.internal.FetchedAppGateKeepersManager;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.inmobi.media.w5_2;
import com.ironsource.cl_2;
import com.ironsource.xl_2;
import com.ogury.ad.internal.ca_2;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter$c;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BaseFullscreenAd$play$2;

import io.bidmachine.media3.exoplayer.hls.HlsSampleStreamWrapper;

import kotlin.jvm.functions.Function0;

import net.pubnative.lite.sdk.vpaid.VideoAd;

import wq.c_2;

public final class EventDispatchRunnable implements Runnable {
  public final int caseId;
  /**
   * Cast differently per case. In case 10 it is a Kotlin Function0. In case 13 it is an inner
   * object whose enclosing presenter is read through this$0.
   */
  public final Object target;

  public EventDispatchRunnable(Object target, int caseId) {
    this.caseId = caseId;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (caseId) {
      case 0:
        DTBAdRequest.c((DTBAdRequest) target);
        return;
      case 1:
        ((h3_2) target).notifyDataSetChanged();
        return;
      case 2:
        j.r((j) target);
        return;
      case 3:
        FetchedAppGateKeepersManager.b((FetchedAppGateKeepersManager.Callback) target);
        return;
      case 4:
        DefaultAnalyticsCollector.h0((DefaultAnalyticsCollector) target);
        return;
      case 5:
        cl_2.q((cl_2) target);
        return;
      case 6:
        com.ironsource.lifecycle.b_2.d((com.ironsource.lifecycle.b_2) target);
        return;
      case 7:
        BannerViewModel.k((BannerViewModel) target);
        return;
      case 8:
        BaseFullscreenAd$play$2.f((BaseFullscreenAd) target);
        return;
      case 9:
        RewardedAdLoader.b((xl_2) target);
        return;
      case 10:
        ca_2.a((Function0) target);
        return;
      case 11:
        HlsSampleStreamWrapper.a((HlsSampleStreamWrapper) target);
        return;
      case 12:
        VideoAd.m((VideoAd) target);
        return;
      case 13:
        // The target is the inner object, so the presenter is reached through its
        // enclosing-instance reference rather than being stored directly.
        VastVideoPlayerPresenter presenter = ((VastVideoPlayerPresenter$c) target).this$0;
        // The CLICKED event goes to the state machine before the view is read, so the state change
        // does not depend on the view lookup that follows.
        presenter.vastVideoPlayerStateMachine.onEvent(c_2.CLICKED);
        // The view is read through the presenter's reference only when run() executes. It reflects
        // what the presenter holds when the event fires, not when this runnable was built.
        Objects.onNotNull((VastVideoAdPlayerView) presenter.vastVideoPlayerViewReference.get(),
            new com.smaato.sdk.video.framework.r_2(2));
        return;
      default:
        w5_2.b((w5_2) target);
    }
  }
}
