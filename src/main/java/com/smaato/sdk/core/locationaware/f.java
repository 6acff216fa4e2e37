/*
 * One ClassFactory serving four dependency factories. Kind picks whether get() delegates to
 * location-aware, video, core or player-layer code, and the DiConstructor is passed unchanged to
 * that factory, whose result is returned as is.
 */
package com.smaato.sdk.core.locationaware;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class f implements ClassFactory {
    // Selects which of the grouped factory bodies get() runs.
    public final int kind;

    public f(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (this.kind) {
            case 0:
                return DiLocationAware.g(diConstructor);
            case 1:
                return VideoModuleInterface.t(diConstructor);
            case 2:
                return CoreModuleInterface.x(diConstructor);
            // Every kind outside 0 to 2 lands here.
            default:
                return DiPlayerLayer.g(diConstructor);
        }
    }
}
