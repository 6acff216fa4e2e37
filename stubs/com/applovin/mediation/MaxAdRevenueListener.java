package com.applovin.mediation;

/** Stand-in for AppLovin MAX's revenue listener: told what each impression paid. */
public interface MaxAdRevenueListener {

    void onAdRevenuePaid(MaxAd ad);
}
