package com.adjust.sdk;

/**
 * Adjust's activity state as the program reads it. It sits in Adjust's package to read the
 * state's package-private fields.
 */
public final class ActivityStateProxy {

    private final ActivityState state;

    public ActivityStateProxy(ActivityState state) {
        this.state = state;
    }

    public long getTimeSpentSeconds() {
        return state.timeSpent;
    }

    public int getSessionCount() {
        return state.sessionCount;
    }
}
