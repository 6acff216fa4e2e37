/*
 * Sends one accept call to one of eleven actions chosen by the constructor's tag. They cover a
 * lifecycle stop notice, passing an AdResponse to a wrapped Consumer, interstitial click and
 * resize-close callbacks, merging lists and a rewarded load failure. The rest are dependency
 * registration, an MRAID message, VAST builder setters and recording creative parse errors. The
 * target is bound once while the accept argument changes per call; in most cases the target
 * receives the argument, but in case 3 the argument is the listener and the target supplies the
 * data.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.parser.InLineParser;

import java.util.ArrayList;
import java.util.List;

// Shared consumer; the tag selects which action is applied to the target.
public final class AdResponseConsumer implements Consumer {
    /**
     * Tags 0 through 9 have explicit cases; 10 and every other value fall to the MediaFile.Builder
     * apiFramework setter.
     */
    public final int tag;
    public final Object target;

    public AdResponseConsumer(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        switch (this.tag) {
            case 0:
                AndroidXLifecycle.notifyStopped((AndroidXLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                // The target is itself a Consumer, so this instance passes the response onward
                // through SmaatoSdkRepository.deliverResponse.
                SmaatoSdkRepository.deliverResponse((Consumer) this.target, (AdResponse) obj);
                return;
            case 2:
                ((EventListener) this.target).onAdClicked((InterstitialAd) obj);
                return;
            case 3:
                ((ResizeManager.Listener) obj).onCloseClicked(((ResizeManager) this.target).resizableView.getCloseButton());
                return;
            case 4:
                ((ArrayList) this.target).addAll((List) obj);
                return;
            case 5:
                RewardedAdEventListenerNotifications.notifyAdFailedToLoad((RewardedAdEventListenerNotifications) this.target, (com.smaato.sdk.rewarded.EventListener) obj);
                return;
            case 6:
                RichMediaLightModuleInterface.registerDependencies((RichMediaLightModuleInterface) this.target, (DiRegistry) obj);
                return;
            case 7:
                // The target is message text fixed at construction, so every callback passed in
                // receives that same message.
                MraidInteractor.notifyMessage((String) this.target, (MraidInteractor.Callback) obj);
                return;
            case 8:
                ((Creative.Builder) this.target).setAdId((String) obj);
                return;
            case 9:
                InLineParser.addCreativesParseError((List) this.target, (Exception) obj);
                return;
            default:
                ((MediaFile.Builder) this.target).setApiFramework((String) obj);
                return;
        }
    }
}
