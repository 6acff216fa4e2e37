/*
 * Groups five dependency factories behind one ClassFactory. get() hands its DiConstructor to the
 * static method chosen by kind and returns that method's result unchanged, whether it comes from
 * location-aware, video, native, core or player-layer code.
 */
package com.smaato.sdk.core.locationaware;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class d_2 implements ClassFactory {
    // Selects which of the grouped factory bodies get() runs.
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (this.kind) {
            case 0:
                return DiLocationAware.f(diConstructor);
            case 1:
                return VideoModuleInterface.k(diConstructor);
            case 2:
                return NativeModuleInterface.c(diConstructor);
            case 3:
                return CoreModuleInterface.g(diConstructor);
            // Kinds other than 0 to 3 all resolve through DiPlayerLayer.
            default:
                return DiPlayerLayer.j(diConstructor);
        }
    }
}
