/*
 * Counts loads. Because increment is synchronized, calls from different threads do not lose
 * updates; the callback is stored alongside.
 */
package com.unity3d.scar.adapter.common;

import scarsession.AdSession;

public final class LoadCounter {
    public AdSession.UnityAdLoadCallback callback;
    public int count = 0;

    public final synchronized void increment() {
        this.count = this.count + 1;
    }
}
