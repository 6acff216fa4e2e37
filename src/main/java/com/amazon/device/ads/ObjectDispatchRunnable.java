/*
 * Bundles fourteen one-argument actions under one Runnable type. The constructor fixes a target
 * and a case number. run() picks the branch, casts the target and hands it to a static helper on
 * that branch's class. Every branch returns nothing and takes no input besides the target.
 */
package com.amazon.device.ads;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.inmobi.media.N;
import com.inmobi.media.y1_2;
import com.ironsource.adapters.verve.banner.VerveBannerAdapter;
import com.ironsource.iq;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.su_2;
import com.vungle.ads.internal.VungleInitializer;

import io.bidmachine.media3.exoplayer.source.l_2;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;

import net.pubnative.lite.sdk.views.HyBidAdView;

public final class ObjectDispatchRunnable implements Runnable {
  public final int caseId;
  /**
   * Stored untyped; its real type depends on caseId. A target that does not match the chosen
   * branch fails only when run() executes, not at construction.
   */
  public final Object target;

  public ObjectDispatchRunnable(Object target, int caseId) {
    this.caseId = caseId;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (caseId) {
      case 0:DTBAdMRAIDBannerController.g((DTBAdMRAIDBannerController) target);
        return;
      case 1:AppLovinNativeAdImpl.b((AppLovinNativeAdImpl) target);
        return;
      case 2:iq.j((iq) target);
        return;
      case 3:su_2.k((su_2) target);
        return;
      case 4:com.ironsource.y_2.f((com.ironsource.y_2) target);
        return;
      case 5:VungleInitializer.d((VungleInitializer) target);
        return;
      case 6:l_2.a((l_2) target);
        return;
      case 7:FullScreenAd.j((FullScreenAd) target);
        return;
      case 8:HyBidAdView.b((HyBidAdView) target);
        return;
      case 9:VerveBannerAdapter.a((VerveBannerAdapter) target);
        return;
      case 10:LevelPlayNativeAd.c((LevelPlayNativeAd) target);
        return;
      case 11:N.a((N) target);
        return;
      case 12:com.inmobi.media.b_2.b((com.inmobi.media.b_2) target);
        return;
      // Every case number not in 0 through 12, including negatives, lands here and needs a y1_2
      // target.
      default:
        y1_2.d((y1_2) target);
    }
  }
}
