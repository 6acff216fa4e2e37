package com.adjust.sdk;

/** Gives Adjust's current activity state: the app's sessions and the time spent in them. */
public interface ActivityStateProvider {

    ActivityStateProxy getState();
}
