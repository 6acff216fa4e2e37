/*
 * Presents five captured actions as one Consumer, with the kind chosen at construction deciding
 * which runs in accept(). Cases hand a view lifecycle and observer to ViewLifecycle, deliver an ad
 * response to an interstitial view model, pass orientation properties and an MRAID callback to
 * MraidInteractor, give a list and exception to CompanionParser, or set a URI on a static resource
 * builder.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdBaseViewModel;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.parser.CompanionParser;

import java.util.List;

public final class p_2 implements Consumer {
    // Selects which of the grouped lambda bodies accept() runs.
    public final int kind;
    public final Object target;

    public p_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ViewLifecycle.a((ViewLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                InterstitialAdBaseViewModel viewModel = (InterstitialAdBaseViewModel) this.target;
                // Calls the view model's own success method rather than a static helper; a null
                // response is passed through unchanged.
                viewModel.onAdLoadingSucceeded((AdResponse) obj);
                return;
            case 2:
                MraidInteractor.j((MraidOrientationProperties) this.target, (MraidInteractor.Callback) obj);
                return;
            case 3:
                CompanionParser.g((List) this.target, (Exception) obj);
                return;
            default:
                ((StaticResource.Builder) this.target).setUri((String) obj);
                return;
        }
    }
}
