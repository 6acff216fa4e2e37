/*
 * Stateless Consumer that passes whatever it receives to one of three static methods chosen by
 * kind, treating it as a dependency registry, a nested Consumer or an MRAID callback. Kinds 0 and
 * 1 are fixed cases; every other value, negatives included, selects the MRAID path.
 */
package com.smaato.sdk.core.locationaware;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class b_2 implements Consumer {
    // Selects which of the grouped lambda bodies accept() runs.
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                DiLocationAware.b((DiRegistry) obj);
                return;
            case 1:
                SmaatoSdkViewModel.f((Consumer) obj);
                return;
            default:
                MraidInteractor.G((MraidInteractor.Callback) obj);
                return;
        }
    }
}
