/*
 * Bundles two values and an action code into a Runnable for deferred execution on an executor.
 * Each code selects one call and casts first and second to that call's parameter types. Code 11 is
 * the exception: it performs a blocking transport send and then signals a CountDownLatch held in
 * second. A waiting thread can therefore block until the send attempt has finished.
 */
package com.amazon.device.ads;

import android.net.Uri;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.applovin.impl.adview.g;
import com.applovin.impl.p1_2;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventQueue;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.ForcedSender;
import com.google.android.gms.ads.LoadAdError;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.M5;
import com.inmobi.media.R1;
import com.inmobi.media.rc_2;
import com.ironsource.adapters.pangle.PangleAdapter;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.tracking.VastBeaconTracker;

import delivery.ReportSender;

import futures.ResultFuture;

import io.bidmachine.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import net.pubnative.lite.sdk.utils.PNBitmapDownloader;

public final class ExecutorDispatchRunnable implements Runnable {
    public final int action;
    public final Object first;
    public final Object second;

    /**
     * Argument order is action, first, second. Callers must place values in the slots each case
     * reads.
     */
    public ExecutorDispatchRunnable(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    // Runs the deferred call selected by action with the two stored values.
    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                DTBAdMRAIDBannerController.h((DTBAdMRAIDBannerController) this.first, (Map) this.second);
                return;
            }
            case 1: {
                // The first value must be a g and the second a Runnable; the method itself sits on
                // p1_2.
                p1_2.d((g) this.first, (Runnable) this.second);
                return;
            }
            case 2: {
                com.applovin.impl.sdk.k_2.a((com.applovin.impl.sdk.k_2) this.first, (AppLovinBidTokenCollectionListener) this.second);
                return;
            }
            case 3: {
                AppEventQueue.d((AccessTokenAppIdPair) this.first, (AppEvent) this.second);
                return;
            }
            case 4: {
                // The second value holds the adapter and the first holds the banner ad, and the
                // call takes them in that order.
                PangleAdapter adapter = (PangleAdapter) this.second;
                PangleAdapter.h((PAGBannerAd) this.first, adapter);
                return;
            }
            case 5: {
                SmaatoSdkRepository.q((SmaatoSdkRepository) this.first, (Consumer) this.second);
                return;
            }
            case 6: {
                VastBeaconTracker.a((VastBeaconTracker) this.first, (Set) this.second);
                return;
            }
            case 7: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.d_2.b_2.b((io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.d_2.b_2) this.first,
                        (LoadAdError) this.second);
                return;
            }
            case 8: {
                DefaultHlsPlaylistTracker.c_2.a((DefaultHlsPlaylistTracker.c_2) this.first, (Uri) this.second);
                return;
            }
            case 9: {
                ConstraintTrackingWorker.b((ConstraintTrackingWorker) this.first, (ResultFuture) this.second);
                return;
            }
            case 10: {
                PNBitmapDownloader.b((PNBitmapDownloader) this.first, (Exception) this.second);
                return;
            }
            case 11: {
                ReportSender sender = (ReportSender) this.first;
                // Dereferencing sender makes a null sender fail before the send and before the
                // latch is touched.
                sender.getClass();
                try {
                    // This sends the ReportSender's transport synchronously at the highest
                    // priority, so this runnable blocks until the attempt ends.
                    ForcedSender.sendBlocking(sender.transport, Priority.HIGHEST);
                } catch (Exception ignored) {
                    // A failed send is ignored; the latch is released either way.
                }
                ((CountDownLatch) this.second).countDown();
                return;
            }
            case 12: {
                M5.a((M5) this.first, (R1) this.second);
                return;
            }
            // Codes 13 and above expect an rc_2 first value and an AdMetaInfo second value.
            default: {
                rc_2.a((rc_2) this.first, (AdMetaInfo) this.second);
                return;
            }
        }
    }
}
