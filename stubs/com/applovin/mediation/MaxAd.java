package com.applovin.mediation;

/** Stand-in for AppLovin MAX's loaded ad: its ad unit, the network that served it, its revenue (USD) and creative. */
public interface MaxAd {

    String getAdUnitId();

    String getNetworkName();

    double getRevenue();

    String getCreativeId();
}
