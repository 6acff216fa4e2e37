/*
 * Defers one of twelve no-argument actions behind a common Runnable. The constructor records a
 * target and a case number. run() casts the target to the class that case expects and hands it to
 * that class's helper or method. Instances share no state and run() returns nothing, so the caller
 * learns nothing from run() itself.
 */
package com.amazon.device.ads;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.applovin.impl.k2_2;
import com.applovin.impl.t1_2;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.ironsource.adapters.custom.levelplayinmobi.LevelPlayInMobiCustomBanner;
import com.ironsource.fd_2;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.unity3d.services.banners.BannerView;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;

import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.media3.exoplayer.dash.DashMediaSource;

public final class CallbackDispatchRunnable2 implements Runnable {
  /**
   * Fixed per instance. Values outside 0 through 10 all reach the default branch, which casts the
   * target as a ConstraintTrackingWorker.
   */
  public final int caseId;
  public final Object target;

  public CallbackDispatchRunnable2(Object target, int caseId) {
    this.caseId = caseId;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (caseId) {
      case 0: DtbOmSdkSessionManager.h((DtbOmSdkSessionManager) target);
        return;
      case 1: ((k2_2) target).notifyDataSetChanged();
        return;
      case 2:t1_2.z((t1_2) target);
        return;
      case 3:DownloadHelper.g((DownloadHelper) target);
        return;
      case 4:fd_2.L((fd_2) target);
        return;
      case 5:
        RichMediaAdContentView.h((RichMediaAdContentView) target);
        return;
      case 6:BannerView.a((BannerView) target);
        return;
      // The target is cast to BannerAdImpl and passed to a static helper on its nested callback
      // class. The target must therefore be the banner itself, not the callback object.
      case 7: BannerAdImpl$adPlayCallback$1.a((BannerAdImpl) target);
        return;
      case 8: LevelPlayInMobiCustomBanner.a((LevelPlayInMobiCustomBanner) target);
        return;
      case 9:InternalGAMAd.d((InternalGAMAd) target);
        return;
      case 10:
        DashMediaSource.b((DashMediaSource) target);
        return;
      default:ConstraintTrackingWorker.a((ConstraintTrackingWorker) target);
    }
  }
}
