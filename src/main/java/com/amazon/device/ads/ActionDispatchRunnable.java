/*
 * Lets one Runnable class stand in for twelve different no-argument actions. The constructor fixes
 * a target object and a case number. run() casts the target to the type that case expects and
 * passes it to one call. The caller must supply a target of the type the chosen case casts to, or
 * run() fails with a ClassCastException.
 */
package com.amazon.device.ads;

import com.applovin.impl.sdk.j;
import com.facebook.appevents.codeless.CodelessMatcher;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.inmobi.media.Ic;
import com.inmobi.media.w5_2;
import com.ironsource.ru_2;
import com.ogury.ad.internal.d1_2;
import com.smaato.sdk.core.util.appbackground.AppBackgroundAwareScheduler;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.unity3d.services.ads.operation.load.LoadOperationState;

import io.bidmachine.rendering.ad.view.AdView;

public final class ActionDispatchRunnable implements Runnable {
  /**
   * Selects the branch in run(). Any value other than 0 through 10, including a negative one,
   * falls to the default branch and needs a w5_2 target.
   */
  public final int caseId;
  public final Object target;

  public ActionDispatchRunnable(Object target, int caseId) {
    this.caseId = caseId;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (caseId) {
      case 0:DTBInterstitialActivity.a((DTBInterstitialActivity) target);
        return;
      case 1:j.g((j) target);
        return;
      case 2:CodelessMatcher.a((CodelessMatcher) target);
        return;
      case 3:MaterialTimePicker.b((MaterialTimePicker) target);
        return;
      case 4:
        ru_2.k((ru_2) target);
        return;
      case 5:
        ((VastVideoPlayer) target).onCloseClicked();
        return;
      case 6:
        LoadOperationState.a((LoadOperationState) target);
        return;
      case 7:
        d1_2.a((d1_2) target);
        return;
      case 8:
        AdView.s((AdView) target);
        return;
      case 9:
        AppBackgroundAwareScheduler.a((AppBackgroundAwareScheduler) target);
        return;
      case 10:Ic.a((Ic) target);
        return;
      default:w5_2.c((w5_2) target);
    }
  }
}
