/*
 * Carries a target and one extra argument so that a two-input call can be scheduled as a Runnable.
 * run() casts both values by case number and forwards them. Most cases hand both to a static
 * helper, but two work inline. Case 6 pulls a layout out of the argument and invokes the target on
 * it. Case 8 performs a blocking network call and routes either its response or its failure to a
 * callback.
 */
package com.amazon.device.ads;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.j;
import com.applovin.mediation.MaxAd;
import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.inmobi.media.C0;
import com.inmobi.media.E0;
import com.inmobi.media.q1_2;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.network.Callback;
import com.smaato.sdk.core.network.Response;
import com.smaato.sdk.core.util.fi.Consumer;

import io.bidmachine.rendering.ad.view.AdView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

import banner.i;

public final class PairArgDispatchRunnable implements Runnable {
  public final int caseId;
  public final Object target;
  /**
   * Its type depends on the case. In case 3 the string sits in target and this holds the indexer.
   * In case 6 only a field of this object is used.
   */
  public final Object argument;

  public PairArgDispatchRunnable(int caseId, Object target, Object argument) {
    this.caseId = caseId;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (caseId) {
      case 0:
        DTBMetricsProcessor.a((DTBMetricsProcessor) target, (List) argument);
        return;
      case 1:
        MaxFullscreenAdImpl.b_2.f(
            (MaxFullscreenAdImpl.b_2) target, (MaxAd) argument);
        return;
      case 2:
        j.n((j) target, (String) argument);
        return;
      case 3:ViewIndexer.a((String) target, (ViewIndexer) argument);
        return;
      case 4:FetchedAppSettingsManager.c(
          (FetchedAppSettingsManager.FetchedAppSettingsCallback) target, (FetchedAppSettings) argument);
        return;
      case 5:
        SmaatoSdkRepository.d((Consumer) target, (Exception) argument);
        return;
      case 6:
        // Only the FrameLayout held in the argument's field is passed on, not the argument object
        // itself.
        FrameLayout wrapper = ((i) argument).i;
        ((d8.f) target).invoke(wrapper);
        return;
      case 7:
        AdView.v((AdView) target, (io.bidmachine.rendering.model.Error) argument);
        return;
      case 8:
        Callback callback = (Callback) argument;
        com.smaato.sdk.core.network.f call = (com.smaato.sdk.core.network.f) target;
        // try-with-resources closes the response after onResponse returns, so the callback must
        // finish reading the response before it returns.
        try (Response response = call.call()) {
          callback.onResponse(call, response);
        } catch (Exception e) {
          // Report the first IOException in the cause chain, or a generic one.
          Throwable ex = e;
          IOException ioe;
          while (true) {
            // Example: a RuntimeException wrapping an IOException yields that inner IOException. A
            // chain with no IOException ends at a null cause and yields a new IOException instead.
            if (ex == null) {
              ioe = new IOException(new Throwable("Unknown Error"));
              break;
            }
            if (ex instanceof IOException) {
              ioe = (IOException) ex;
              break;
            }
            ex = ex.getCause();
          }
          callback.onFailure(call, ioe);
        }
        return;
      case 9:
        C0.b((E0) target, (WeakReference) argument);
      return;
      default:q1_2.a((q1_2) target, (RelativeLayout) argument);
    }
  }
}
