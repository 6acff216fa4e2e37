/*
 * Holds state shared by ad loaders: an ad session, adapter config, a concurrent map of pending
 * requests and the error callback given at construction. Being abstract, it leaves the three load
 * methods to subclasses.
 */
package com.unity3d.scar.adapter.common;

import java.util.concurrent.ConcurrentHashMap;

import scarmodel.AdapterConfig;
import scarsession.AdSession;

public abstract class BaseScarAdapter
implements ScarAdLoader {
    public AdSession adSession;
    public AdapterConfig config;
    public final ConcurrentHashMap pendingRequests = new ConcurrentHashMap<>();
    public final ErrorCallback<AdError2> queue;

    public BaseScarAdapter(ErrorCallback<AdError2> errorCallback) {
        this.queue = errorCallback;
    }
}
