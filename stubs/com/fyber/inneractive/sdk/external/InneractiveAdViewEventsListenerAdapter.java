package com.fyber.inneractive.sdk.external;

/** Stand-in for Fyber's banner events listener, with nothing done by default. */
public class InneractiveAdViewEventsListenerAdapter {

    public void onAdImpression(InneractiveAdSpot adSpot) {
    }

    public void onAdClicked(InneractiveAdSpot adSpot) {
    }
}
