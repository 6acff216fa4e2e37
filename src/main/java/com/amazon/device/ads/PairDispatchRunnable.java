/*
 * Packages a target and one argument with a case number so that one of twelve two-input calls can
 * be posted as a Runnable. run() casts both values to the types the case expects and forwards them
 * to that case's static helper. A second constructor builds case 3 directly, taking the argument
 * first and the event second, so that caller passes no case number.
 */
package com.amazon.device.ads;

import android.webkit.WebView;

import com.applovin.impl.e8_2;
import com.applovin.impl.l2_2;
import com.applovin.sdk.AppLovinPostbackListener;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.ads.ServerSideAdInsertionMediaSource;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.gms.ads.LoadAdError;
import com.ironsource.b7_2;
import com.ironsource.mediationsdk.logger.IronSourceError;

import io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.a_2;
import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource;
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener;

public final class PairDispatchRunnable implements Runnable {
  /**
   * Chosen at construction. The two-argument constructor always sets it to 3, and any value
   * outside 0 through 10 runs the default branch.
   */
  public final int caseId;
  public final Object target;
  public final Object argument;

  public PairDispatchRunnable(int caseId, Object target, Object argument) {
    this.caseId = caseId;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (caseId) {
      case 0:DTBAdMRAIDController.b((DTBAdMRAIDController) target, (String) argument);
        return;
      case 1:
        e8_2.d((WebView) target, (String) argument);
        return;
      case 2:
        l2_2.k((AppLovinPostbackListener) target, (String) argument);
        return;
      // Here the helper receives the argument first and the target second, the reverse of most
      // other cases. This matches how the dedicated constructor stores them.
      case 3:OnDeviceProcessingManager.b((String) argument, (AppEvent) target);
        return;
      case 4:
        DrmSessionEventListener.EventDispatcher
            .b((DrmSessionEventListener.EventDispatcher) target,
                (DrmSessionEventListener) argument);
        return;
      case 5:
        ServerSideAdInsertionMediaSource
            .a((ServerSideAdInsertionMediaSource) target, (ul.z_2) argument);
        return;
      case 6:
        NetworkTypeObserver.a((NetworkTypeObserver) target,
            (NetworkTypeObserver.Listener) argument);
        return;
      case 7:
        b7_2.c((b7_2) target, (IronSourceError) argument);
        return;
      case 8:a_2.b_2.b((a_2.b_2) target, (LoadAdError) argument);
        return;
      case 9:
        // Cases 4 and 9 look alike but cast to classes with the same simple names from separate
        // packages. A dispatcher or listener built for one case fails with a ClassCastException in
        // the other.
        io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher.e(
            (io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher) target,
            (io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener) argument);
        return;
      case 10:
        AdsMediaSource.c((AdsMediaSource) target, (AdsMediaSource.c_2) argument);
        return;
      default:
        VideoRendererEventListener.EventDispatcher.d(
            (VideoRendererEventListener.EventDispatcher) target, (DecoderCounters) argument);
    }
  }

  /**
   * Shortcut for case 3. The string is stored as the argument and the event as the target, so
   * run() later passes them to the helper as string first, event second.
   */
  public PairDispatchRunnable(String argument, AppEvent target) {
    this.caseId = 3;
    this.argument = argument;
    this.target = target;
  }
}
