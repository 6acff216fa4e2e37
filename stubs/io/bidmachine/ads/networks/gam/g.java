package io.bidmachine.ads.networks.gam;

import io.bidmachine.NetworkAdUnit;

/** Stand-in for an obfuscated BidMachine GAM internal: b gives the ad unit's id. */
public final class g {
    public static Object b(NetworkAdUnit unit) {
        return unit == null ? null : unit.id;
    }
}
