/*
 * Supplies dependency-injection factories. Each get() call hands its DiConstructor to the static
 * factory that kind selects, from location-aware, video, native or core module code, and returns
 * that factory's result. No state is kept between calls apart from kind, so one instance gives the
 * same routing every time.
 */
package com.smaato.sdk.core.locationaware;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;

public final class c_2 implements ClassFactory {
    // Selects which of the grouped factory bodies get() runs.
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (this.kind) {
            case 0:
                return DiLocationAware.a(diConstructor);
            case 1:
                return VideoModuleInterface.Q(diConstructor);
            case 2:
                return NativeModuleInterface.a(diConstructor);
            default:
                return CoreModuleInterface.G(diConstructor);
        }
    }
}
