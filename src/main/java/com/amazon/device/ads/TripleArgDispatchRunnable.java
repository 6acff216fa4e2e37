/*
 * Lets a call with a target and two further arguments be posted as a Runnable. The constructor
 * stores all three with a case number. run() casts them to the types the chosen case needs and
 * passes them to that case's static helper. Of the four branches, only case 1 takes a string as
 * its target instead of an object of the helper's class.
 */
package com.amazon.device.ads;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose;
import com.ironsource.adapters.pangle.PangleAdapter;
import com.ironsource.adapters.pangle.PangleRewardedVideoAdListener;

import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam.InternalLoadListener;
import io.bidmachine.rendering.measurer.BaseCompositeMeasurer;

public final class TripleArgDispatchRunnable implements Runnable {
  public final int caseId;
  public final Object target;
  public final Object argument1;
  public final Object argument2;

  /**
   * The case number comes last here, unlike the pair-argument runnables where it comes first.
   * Argument order must be matched to the constructor in use.
   */
  public TripleArgDispatchRunnable(Object target, Object argument1, Object argument2, int caseId) {
    this.caseId = caseId;
    this.target = target;
    this.argument1 = argument1;
    this.argument2 = argument2;
  }

  @Override
  public final void run() {
    switch (caseId) {
      case 0:
        DtbOmSdkSessionManager
            .c((DtbOmSdkSessionManager) target, (View) argument1,
                (FriendlyObstructionPurpose) argument2);
        return;
      case 1:
        // The string, request and listener are passed to the adapter's static helper in the same
        // order they were stored.
        String adString = (String) target;
        PAGRewardedRequest placementRewardedRequest = (PAGRewardedRequest) argument1;
        PangleRewardedVideoAdListener rewardedVideoAdListener =
            (PangleRewardedVideoAdListener) argument2;
        PangleAdapter.e(adString, placementRewardedRequest, rewardedVideoAdListener);
        return;
      case 2:
        InternalGAMAd
            .b((InternalGAMAd) target, (Context) argument1, (InternalLoadListener) argument2);
        return;
      default:
        // Every case number other than 0, 1 and 2 reaches this branch and expects a Handler and a
        // Runnable in the two argument slots.
        Handler handler = (Handler) argument1;
        Runnable runnable = (Runnable) argument2;
        BaseCompositeMeasurer.a((BaseCompositeMeasurer) target, handler, runnable);
    }
  }
}
