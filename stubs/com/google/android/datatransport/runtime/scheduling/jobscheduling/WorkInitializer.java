package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/** Stand-in for Firebase datatransport's WorkInitializer: the critical-section step a counts its runs. */
public class WorkInitializer {
    public int runs;

    public static Object a(WorkInitializer initializer) {
        initializer.runs++;
        return null;
    }
}
