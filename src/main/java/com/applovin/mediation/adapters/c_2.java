/*
 * Condition that casts its input to Integer and defers to RewardedAdListener.b for the result.
 */
package com.applovin.mediation.adapters;

import filter.Condition;

public final class c_2 implements Condition {
    
    @Override
    public final boolean test(Object u) {
        return AmazonAdMarketplaceMediationAdapter.RewardedAdListener.b((Integer)(u));
    }
}
