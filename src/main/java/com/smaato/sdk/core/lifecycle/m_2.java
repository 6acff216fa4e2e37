/*
 * Stateless Consumer that calls a no-argument method on the value it receives: kind 0 calls
 * onLastActivityStopped on a listener, and any other kind calls processRestoreOriginalOrientation
 * on an MRAID callback. A null argument throws NullPointerException.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class m_2 implements Consumer {
    // Selects which of the grouped lambda bodies accept() runs.
    public final int kind;

    public m_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((ProcessLifecycleOwner.Listener) obj).onLastActivityStopped();
                return;
            default:
                ((MraidInteractor.Callback) obj).processRestoreOriginalOrientation();
                return;
        }
    }
}
