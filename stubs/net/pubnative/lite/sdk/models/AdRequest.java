package net.pubnative.lite.sdk.models;

/** Stand-in for HyBid's ad request: only its type is used. */
public class AdRequest {
}
