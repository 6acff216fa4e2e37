/*
 * Routes each new value from a change notifier to one of two static handlers, picked by the
 * variant. Variant 0 treats the target as an orientation watcher and the value as its event; any
 * other variant treats them as an MRAID interactor and its new state.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.notifier.ChangeNotifier;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class NotifierListener implements ChangeNotifier.Listener {
    // Selects which action onNextValue() performs.
    public final int variant;
    public final Object target;

    public NotifierListener(Object object, int n) {
        this.variant = n;
        this.target = object;
    }

    @Override
    public final void onNextValue(Object object) {
        int n = this.variant;
        // Every non-zero variant, not only 1, takes the MRAID branch.
        if (n != 0) {
            MraidInteractor.onStateChanged((MraidInteractor)this.target, (MraidStateMachineFactory.State)object);
        } else {
            OrientationChangeWatcher.notifyOrientationChange((OrientationChangeWatcher)this.target, (Whatever)object);
        }
    }
}
