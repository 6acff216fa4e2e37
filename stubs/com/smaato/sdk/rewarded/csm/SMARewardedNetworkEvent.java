package com.smaato.sdk.rewarded.csm;

/** Stand-in for Smaato's rewarded CSM network event (not served here): the network it names. */
public class SMARewardedNetworkEvent {

    public String networkName;
}
