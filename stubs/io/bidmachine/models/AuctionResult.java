package io.bidmachine.models;

/** Stand-in for BidMachine's auction result: the winning price (CPM, USD) and creative. */
public final class AuctionResult {

    private final double price;
    private final String creativeId;

    public AuctionResult(double price, String creativeId) {
        this.price = price;
        this.creativeId = creativeId;
    }

    public double getPrice() {
        return price;
    }

    public String getCreativeId() {
        return creativeId;
    }
}
