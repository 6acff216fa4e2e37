/*
 * Maps one accept call onto one of nine unrelated actions, chosen by the int given to the
 * constructor. The actions are banner and interstitial listener callbacks, a lifecycle pause
 * notice, an MRAID placement-type push, an orientation restore, and VAST builder setters. Target
 * and tag are fixed when the object is built, and each accept call supplies only the varying
 * argument, so one instance can be reused wherever a Consumer is taken. Both fields are cast
 * inside accept, so a mismatched pairing fails with ClassCastException when accept runs, not at
 * construction.
 */
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl.OrientationRestoreHandler;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Verification;

// Shared consumer; the tag selects which action is applied to the target.
public final class BannerClickConsumer implements Consumer {
    /**
     * Picks the branch in accept: tags 0 through 7 have their own case, and any other value, such
     * as 8 or -1, falls to the Verification.Builder default.
     */
    public final int tag;
    /**
     * Fixed across calls; the type it must have depends on tag, for example a
     * BannerView.EventListener for tag 0 or a Creative.Builder for tag 6.
     */
    public final Object target;

    public BannerClickConsumer(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        OrientationRestoreHandler orientationRestoreHandler;
        // Every case returns at once, so one action runs per call and no tag falls through into
        // the next.
        switch (this.tag) {
            case 0:
                ((BannerView.EventListener) this.target).onAdClicked((BannerView) obj);
                return;
            case 1:
                AndroidXLifecycle.notifyPaused((AndroidXLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 2:
                ((EventListener) this.target).onAdClosed((InterstitialAd) obj);
                return;
            case 3:
                ((com.smaato.sdk.rewarded.EventListener) this.target).onAdStarted((RewardedInterstitialAd) obj);
                return;
            case 4:
                MraidInteractor.notifyPlacementType((PlacementType) this.target, (MraidInteractor.Callback) obj);
                return;
            case 5:
                // Reaches through the handler's presenter to its orientation manager and takes the
                // Context from the argument, so obj must be a RichMediaAdContentView here.
                orientationRestoreHandler = (OrientationRestoreHandler) this.target;
                orientationRestoreHandler.presenter.orientationManager.restoreOriginalOrientation(((RichMediaAdContentView) obj).getContext());
                return;
            case 6:
                ((Creative.Builder) this.target).setId((String) obj);
                return;
            case 7:
                ((MediaFile.Builder) this.target).setScalable((Boolean) obj);
                return;
            default:
                ((Verification.Builder) this.target).setVerificationParameters((String) obj);
                return;
        }
    }
}
