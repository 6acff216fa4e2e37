package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/** Stand-in for Firebase datatransport's Uploader: the critical-section step c counts its runs. */
public class Uploader {
    public int runs;

    public static Object c(Uploader uploader) {
        uploader.runs++;
        return null;
    }
}
