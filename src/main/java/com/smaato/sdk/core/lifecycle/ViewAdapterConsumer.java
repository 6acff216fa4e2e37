/*
 * Sends accept to one of eight actions by tag. They are an activity-lifecycle destroy notice,
 * attaching a click listener to a view, interstitial impression and rewarded click callbacks,
 * registering rewarded-ad dependencies, and VAST companion, icon and media-file setters. Target
 * and tag are fixed at construction, and each accept call passes the varying half.
 */
package com.smaato.sdk.core.lifecycle;

import android.view.View;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.MediaFile;

// Shared consumer; the tag selects which action is applied to the target.
public final class ViewAdapterConsumer implements Consumer {
    public final int tag;
    public final Object target;

    public ViewAdapterConsumer(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        Icon.Builder builder;
        switch (this.tag) {
            case 0:
                ActivityLifecycle.notifyDestroyed((ActivityLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                // The view is the fixed target, so each click listener passed in is attached to
                // that same view through ImageAdContentView.setClickListener.
                ImageAdContentView.setClickListener((View) this.target, (View.OnClickListener) obj);
                return;
            case 2:
                ((EventListener) obj).onAdImpression((InterstitialAd) this.target);
                return;
            case 3:
                RewardedAdsModuleInterface.registerDependencies((RewardedAdsModuleInterface) this.target, (DiRegistry) obj);
                return;
            case 4:
                ((com.smaato.sdk.rewarded.EventListener) this.target).onAdClicked((RewardedInterstitialAd) obj);
                return;
            case 5:
                ((Companion.Builder) this.target).setCompanionClickThrough((String) obj);
                return;
            case 6:
                builder = (Icon.Builder) this.target;
                builder.setDuration((String) obj);
                return;
            // Tag 7 and any unlisted value set the media file type string.
            default:
                ((MediaFile.Builder) this.target).setType((String) obj);
                return;
        }
    }
}
