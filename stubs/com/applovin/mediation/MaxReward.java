package com.applovin.mediation;

/** Stand-in for AppLovin MAX's reward of a rewarded ad: its label and amount. */
public interface MaxReward {

    String getLabel();

    int getAmount();
}
