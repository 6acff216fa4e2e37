/*
 * Runs one of thirteen deferred actions, chosen by case number, against a stored target; most
 * forward the target to a single static call. Case 11 works inline. It clears a reference to a
 * queued task. If a shared map is marked dirty, it copies the map under locks into an unmodifiable
 * snapshot and clears the mark. It then passes the snapshot to the enclosing owner outside the
 * locks.
 */
package com.amazon.device.ads;

import android.os.Bundle;
import android.webkit.WebView;

import com.applovin.impl.adview.a_2;
import com.applovin.impl.v3_2;
import com.facebook.appevents.UserDataStore;
import com.inmobi.media.O0;
import com.ironsource.or_2;
import com.ironsource.tr_2;
import com.renlarix.sdk.AdmCacheMonitor;
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler;
import com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache;
import com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader;
import com.vungle.ads.BaseAd;

import io.bidmachine.c_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import mm.e;
import mm.o_2;

public final class StateDispatchRunnable implements Runnable {
  public final int caseId;
  public final Object target;

  public StateDispatchRunnable(Object target, int caseId) {
    this.caseId = caseId;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (caseId) {
      case 0: DTBAdMRAIDInterstitialController.e((DTBAdMRAIDInterstitialController) target);
        return;
      case 1: a_2.d((WebView) target);
        return;
      case 2: v3_2.e((v3_2) target);
        return;
      case 3: UserDataStore.a((Bundle) target);
        return;
      case 4: tr_2.e((or_2) target);
        return;
      case 5: AdmCacheMonitor.a((AdmCacheMonitor) target);
        return;
      case 6: ExpirationBasedDnsResourceCache.c((ExpirationBasedDnsResourceCache) target);
        return;
      case 7: ((RewardedCsmAdLoader) target).loadAd();
        return;
      case 8: BaseAd.b((BaseAd) target);
        return;
      case 9: c_2.c((c_2) target);
        return;
      case 10: AppBackgroundAwareHandler.c((AppBackgroundAwareHandler) target);
        return;
      case 11: {
        o_2.a_2 serializer = (o_2.a_2) target;
        AtomicReference<Runnable> queued = serializer.b;
        Map map = null;
        queued.set(null);
        // Take a snapshot of the pending keys and clear the dirty mark.
        synchronized (serializer) {
          // When the mark is clear, nothing is copied or sent. A run without a new mark only
          // clears the queued reference.
          if (serializer.a.isMarked()) {
            e keys = serializer.a.getReference();
            // The copy is a fresh HashMap taken while holding the holder's own lock, then wrapped
            // unmodifiable. Later edits to the live map do not reach the snapshot, and the
            // receiver cannot alter it.
            synchronized (keys) {
              map = Collections.unmodifiableMap(new HashMap<>(keys.a));
            }
            AtomicMarkableReference<e> marked = serializer.a;
            // The mark is reset to false while the same reference is kept, still inside the outer
            // lock. Checking and resetting the mark thus form one step relative to other code that
            // synchronizes on the serializer.
            marked.set(marked.getReference(), false);
          }
        }
        if (map != null) {
          o_2 owner = serializer.this$0;
          // This call runs after both locks are released, so it never holds them while the owner
          // processes the snapshot.
          owner.a.h(owner.c, map, serializer.c);
        }
        return;
      }
      default: O0.a((O0) target);
    }
  }
}
