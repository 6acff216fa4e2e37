package io.bidmachine;

/** Stand-in for BidMachine's fetcher: b keeps the last request it is given and hands it back. */
public final class BidMachineFetcher {
    public static AdRequest last;

    public static Object b(AdRequest request) {
        last = request;
        return request;
    }
}
