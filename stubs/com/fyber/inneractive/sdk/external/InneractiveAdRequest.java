package com.fyber.inneractive.sdk.external;

/** Stand-in for Fyber's ad request: the spot asked for. */
public class InneractiveAdRequest {

    public final String spotId;

    public InneractiveAdRequest(String spotId) {
        this.spotId = spotId;
    }
}
