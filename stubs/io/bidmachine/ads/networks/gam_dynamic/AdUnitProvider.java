package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.NetworkAdUnit;

/**
 * Stand-in for a BidMachine Google Ad Manager internal (not served here). Only the member the
 * program calls (consent.sync.SyncCallbackAdapter's get): provide gives the ad unit's id.
 */
public final class AdUnitProvider {

    private AdUnitProvider() {
    }

    public static Object provide(NetworkAdUnit unit) {
        return unit == null ? null : unit.id;
    }
}
