/*
 * Turns a single accept call into one of eight actions selected by a fixed tag. These cover banner
 * impression and lifecycle resume callbacks, an interstitial load-failure notice, VAST builder
 * setters, collecting beacons, recording vendor parse errors, and attaching a VAST element view to
 * its presenter. The target is bound once at construction while the accept argument varies per
 * call, so an instance serves as a reusable callback. Types are checked only by the casts inside
 * accept.
 */
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.video.vast.model.Advertiser;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.util.ArrayList;
import java.util.List;

// Shared consumer; the tag selects which action is applied to the target.
public final class BannerEventConsumer implements Consumer {
    public final int tag;
    public final Object target;

    public BannerEventConsumer(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        switch (this.tag) {
            case 0:
                ((BannerView.EventListener) this.target).onAdImpression((BannerView) obj);
                return;
            case 1:
                AndroidXLifecycle.notifyResumed((AndroidXLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 2:
                EventListenerNotifications.notifyAdFailedToLoad((EventListenerNotifications) this.target, (EventListener) obj);
                return;
            case 3:
                ((Advertiser.Builder) this.target).setName((String) obj);
                return;
            case 4:
                ((List) this.target).add((VastBeacon) obj);
                return;
            case 5:
                ((MediaFile.Builder) this.target).setMinBitrate((Integer) obj);
                return;
            case 6:
                // The target is the error list being collected and obj is the exception; the
                // static helper decides how the exception is recorded.
                VerificationParser.addVendorParseError((ArrayList) this.target, (Exception) obj);
                return;
            // Any tag other than 0 through 6 lands here and attaches the VastElementView argument
            // to the presenter held as target.
            default:
                VastElementPresenterImpl.attachView((VastElementPresenterImpl) this.target, (VastElementView) obj);
                return;
        }
    }
}
