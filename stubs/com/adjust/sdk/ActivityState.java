package com.adjust.sdk;

/** Stand-in for the Adjust SDK's activity state: sessions so far and the time spent in them. */
public final class ActivityState {

    int sessionCount;

    /** Seconds spent in the app's sessions. */
    long timeSpent;

    /** When the app was last active, in ms; 0 before the first session. */
    long lastActivity;
}
