/*
 * Groups four dependency factories behind one ClassFactory. Each get() passes the DiConstructor to
 * the static builder selected by kind, from location-aware, video, interstitial or player-layer
 * code, and returns its result as a plain Object, so callers receive it untyped.
 */
package com.smaato.sdk.core.locationaware;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class e implements ClassFactory {
    // Selects which of the grouped factory bodies get() runs.
    public final int kind;

    public e(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (this.kind) {
            case 0:
                return DiLocationAware.d(diConstructor);
            case 1:
                return VideoModuleInterface.l(diConstructor);
            case 2:
                return InterstitialModuleInterface.c(diConstructor);
            // Taken by any kind but 0, 1 and 2.
            default:
                return DiPlayerLayer.h(diConstructor);
        }
    }
}
