/*
 * Serves five dependency factories through one ClassFactory instance. The kind set at construction
 * decides which static method receives the DiConstructor in get(): location-aware, interstitial,
 * rewarded ads, core or player-layer code. The returned object is passed back untouched. The
 * instance keeps no other state, so repeated calls with the same kind reach the same factory
 * method.
 */
package com.smaato.sdk.core.locationaware;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class g implements ClassFactory {
    // Selects which of the grouped factory bodies get() runs.
    public final int kind;

    public g(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (this.kind) {
            case 0:
                return DiLocationAware.c(diConstructor);
            case 1:
                return InterstitialModuleInterface.e(diConstructor);
            case 2:
                return RewardedAdsModuleInterface.a(diConstructor);
            case 3:
                return CoreModuleInterface.z(diConstructor);
            default:
                return DiPlayerLayer.y(diConstructor);
        }
    }
}
