package io.bidmachine;

/** Stand-in for BidMachine's network config (not served here): its network's name. */
public class NetworkConfig {

    public String networkName;
}
