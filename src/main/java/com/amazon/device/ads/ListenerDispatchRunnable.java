/*
 * Lets callers post one of thirteen no-argument actions as a plain Runnable. Each instance holds a
 * target and a case number, and run() casts the target to the type that case needs before
 * forwarding it. Both fields are final, so the same instance can be run more than once and repeats
 * the same call each time.
 */
package com.amazon.device.ads;

import com.applovin.impl.t1_2;
import com.applovin.impl.z0_2;
import com.inmobi.media.D5;
import com.inmobi.media.E0;
import com.inmobi.media.j1_2;
import com.inmobi.media.x0_2;
import com.ironsource.fd_2;
import com.ironsource.wi_2;
import com.renlarix.sdk.vast.VastAdRenderer;
import com.unity3d.services.banners.view.ScarBannerContainer;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;

import io.bidmachine.media3.exoplayer.dash.DashMediaSource;
import io.bidmachine.media3.ui.LegacyPlayerControlView;

public final class ListenerDispatchRunnable implements Runnable {
  public final int caseId;
  public final Object target;

  public ListenerDispatchRunnable(Object target, int caseId) {
    this.caseId = caseId;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (caseId) {
      case 0:DtbOmSdkSessionManager.e((DtbOmSdkSessionManager) target);
        return;
      case 1:t1_2.A((t1_2) target);
        return;
      case 2: ((z0_2) target).notifyDataSetChanged();
        return;
      case 3: fd_2.N((fd_2) target);
        return;
      case 4:wi_2.h((wi_2) target);
        return;
      case 5:VastAdRenderer.h((VastAdRenderer) target);
        return;
      case 6: ScarBannerContainer.a((ScarBannerContainer) target);
        return;
      case 7:BannerAdImpl$adPlayCallback$1.d((BannerAdImpl) target);
        return;
      case 8:DashMediaSource.a((DashMediaSource) target);
        return;
      case 9:LegacyPlayerControlView.a((LegacyPlayerControlView) target);
        return;
      case 10:D5.b((D5) target);
        return;
      case 11: j1_2.a((j1_2) target);
        return;
      // The default branch casts the target to E0 but calls a static method on x0_2. An instance
      // built with a case outside 0 through 11 must therefore carry an E0.
      default:x0_2.b((E0) target);
    }
  }
}
