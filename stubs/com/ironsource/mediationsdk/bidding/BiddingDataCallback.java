package com.ironsource.mediationsdk.bidding;

/** Stand-in for ironSource's bidding-data callback: only its type is used. */
public interface BiddingDataCallback {
}
