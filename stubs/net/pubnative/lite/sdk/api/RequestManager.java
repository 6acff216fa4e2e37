package net.pubnative.lite.sdk.api;

import net.pubnative.lite.sdk.models.AdRequest;

/** Stand-in for HyBid's RequestManager: a keeps the last request handed to a manager. */
public class RequestManager {
    public AdRequest lastRequest;

    public static void a(RequestManager manager, AdRequest request) {
        manager.lastRequest = request;
    }
}
