/*
 * Lazily produces one of three values, chosen by a, from a single captured target.
 */
package com.applovin.mediation.adapters;

import com.ogury.ad.internal.d8_2;

import app.dalvavel.auction.ConcurrentDalvaVelLoader;

import bidding.DalvaVelLoaderFactory;

import function.Invokable;

// Produces the value selected by {@code a} from the captured target.
public final class d0_2 implements Invokable {
    
    public final int a;
    
    public final Object b;

    
    /**
     * The target comes first and the selector second, the reverse of the field order.
     */
    public d0_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    
    @Override
    public final Object invoke() {
        switch(a) {
            case 0: return OguryPresageMediationAdapterS.superOnDestroy((OguryPresageMediationAdapterS)this.b);
            case 1: return d8_2.s((d8_2)this.b);
            // Reads the factory's adapters, price floor and auction settings at call time, so each
            // invoke builds a new loader from the current values.
            default: return new ConcurrentDalvaVelLoader<>(((DalvaVelLoaderFactory)b).adUnitId, ((DalvaVelLoaderFactory)b).placement, ((DalvaVelLoaderFactory)b).adapterProvider.getAdapters(), ((DalvaVelLoaderFactory)b).config.getPriceFloor(), ((DalvaVelLoaderFactory)b).config.getAuctionSettings(), ((DalvaVelLoaderFactory)b).logger);
        }
    }
}
