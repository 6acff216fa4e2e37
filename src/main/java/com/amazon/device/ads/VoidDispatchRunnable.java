/*
 * Runs one of three argument-free actions picked by case number. With no target stored, each
 * branch reaches static state or static helpers directly.
 */
package com.amazon.device.ads;

import com.lorrafen.unity.UnityUtils;
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2;

public final class VoidDispatchRunnable implements Runnable {
  public final int caseId;

  public VoidDispatchRunnable(int caseId) {
    this.caseId = caseId;
  }

  @Override
  public final void run() {
    switch (caseId) {
      case 0:DtbDeviceRegistration.a();
        return;
      // Uses whatever static window owner and colour UnityUtils holds when run() executes. A null
      // owner there throws a NullPointerException.
      case 1: UnityUtils.a.getWindow().setNavigationBarColor(UnityUtils.c);
        return;
      default:InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.a();
    }
  }
}
