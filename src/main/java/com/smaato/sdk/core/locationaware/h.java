/*
 * Dispatches get() to one of four static factories from location-aware, interstitial, core or
 * player-layer code, chosen by the kind fixed at construction, and returns what that factory
 * builds from the given DiConstructor.
 */
package com.smaato.sdk.core.locationaware;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class h implements ClassFactory {
    // Selects which of the grouped factory bodies get() runs.
    public final int kind;

    public h(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (this.kind) {
            case 0:
                return DiLocationAware.e(diConstructor);
            case 1:
                return InterstitialModuleInterface.d(diConstructor);
            case 2:
                return CoreModuleInterface.I(diConstructor);
            // Kinds other than 0, 1 and 2 resolve through DiPlayerLayer.
            default:
                return DiPlayerLayer.p(diConstructor);
        }
    }
}
