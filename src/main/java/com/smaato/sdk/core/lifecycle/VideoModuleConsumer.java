/*
 * Sends accept to one of seven actions by tag. They are an activity-lifecycle create notice,
 * interstitial close and rewarded TTL-expired callbacks, registering VAST dependencies, and VAST
 * ad-system, icon and media-file setters. Target and tag are fixed once, and the argument supplies
 * the rest.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.AdSystem;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.MediaFile;

// Shared consumer; the tag selects which action is applied to the target.
public final class VideoModuleConsumer implements Consumer {
    public final int tag;
    public final Object target;

    public VideoModuleConsumer(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        AdSystem.Builder builder;
        switch (this.tag) {
            case 0:
                ActivityLifecycle.notifyCreated((ActivityLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                ((EventListener) obj).onAdClosed((InterstitialAd) this.target);
                return;
            case 2:
                VideoModuleInterface.registerVastDependencies((VideoModuleInterface) this.target, (DiRegistry) obj);
                return;
            case 3:
                ((com.smaato.sdk.rewarded.EventListener) this.target).onAdTTLExpired((RewardedInterstitialAd) obj);
                return;
            case 4:
                builder = (AdSystem.Builder) this.target;
                builder.setVersion((String) obj);
                return;
            case 5:
                ((Icon.Builder) this.target).setOffset((String) obj);
                return;
            // Tag 6 and every other value outside 0 through 5 set the media file width from a
            // boxed Float.
            default:
                ((MediaFile.Builder) this.target).setWidth((Float) obj);
                return;
        }
    }
}
