/*
 * Turns one accept call into one of ten actions chosen by the tag. They cover a lifecycle stop
 * notice, passing an error to a wrapped Consumer, applying a view delegate to the interstitial
 * activity, interstitial error and rewarded load callbacks, and a resize notice carrying the close
 * button. The rest are list appends, VAST builder setters and attaching a presenter to a VAST
 * element view. The target is fixed at construction and the accept argument varies, so the
 * consumer can go to any code that calls accept repeatedly.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.mvvm.view.ViewDelegateStorage;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.util.List;

// Shared consumer; the tag selects which action is applied to the target.
public final class ResizeConsumer implements Consumer {
    /**
     * Tags 0 through 8 have explicit cases; 9 and every other value reach the VastElementView
     * branch.
     */
    public final int tag;
    public final Object target;

    public ResizeConsumer(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        Creative.Builder builder;
        switch (this.tag) {
            case 0:
                LifecycleAdapter.notifyStopped((LifecycleAdapter) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                // The target is itself a Consumer and the argument a Throwable;
                // SmaatoSdkRepository.deliverError does the forwarding.
                SmaatoSdkRepository.deliverError((Consumer) this.target, (Throwable) obj);
                return;
            case 2:
                InterstitialAdActivity.applyViewDelegate((InterstitialAdActivity) this.target, (ViewDelegateStorage) obj);
                return;
            case 3:
                EventListenerNotifications.notifyAdError((EventListenerNotifications) this.target, (EventListener) obj);
                return;
            case 4:
                ((ResizeManager.Listener) obj).onResized(((ResizeManager) this.target).resizableView.getCloseButton());
                return;
            case 5:
                ((com.smaato.sdk.rewarded.EventListener) this.target).onAdLoaded((RewardedInterstitialAd) obj);
                return;
            case 6:
                ((List) this.target).add(obj);
                return;
            case 7:
                builder = (Creative.Builder) this.target;
                builder.setApiFramework((String) obj);
                return;
            case 8:
                ((MediaFile.Builder) this.target).setFileSize((Integer) obj);
                return;
            default:
                VastElementView.attachPresenter((VastElementView) this.target, (VastElementPresenter) obj);
                return;
        }
    }
}
