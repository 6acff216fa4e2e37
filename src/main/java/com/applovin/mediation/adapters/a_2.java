/*
 * Condition that casts its input to Integer and returns the verdict of InterstitialListener.b for
 * it.
 */
package com.applovin.mediation.adapters;

import filter.Condition;

public final class a_2 implements Condition {
    
    @Override
    public final boolean test(Object u) {
        return AmazonAdMarketplaceMediationAdapter.InterstitialListener.b((Integer)(u));
    }
}
