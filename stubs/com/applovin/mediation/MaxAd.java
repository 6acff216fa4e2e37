package com.applovin.mediation;

/** Stand-in for AppLovin MAX's loaded ad: its ad unit, the network that served it, its revenue (USD) and creative. */
public interface MaxAd {

    String getAdUnitId();

    /** The network that served it. */
    String getNetworkName();

    /** What one impression pays, in USD. */
    double getRevenue();

    String getCreativeId();
}
