package com.ironsource.adapters.pangle;

import com.ironsource.mediationsdk.bidding.BiddingDataCallback;

/** Stand-in for ironSource's Pangle adapter: b keeps the last callback and token handed on. */
public final class PangleAdapter {
    public static Object[] last;

    public static void b(BiddingDataCallback callback, String token) {
        last = new Object[] {callback, token};
    }
}
