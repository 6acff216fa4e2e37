package io.bidmachine;

/** Stand-in for BidMachine's network ad unit (not served here): its id. */
public class NetworkAdUnit {

    public String id;
}
