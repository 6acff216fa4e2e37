package com.google.firebase.analytics;

import android.content.Context;

/**
 * Stand-in for Firebase Analytics' entry point (firebase-analytics), which is not served here.
 * Only the member the program calls: the program's events don't reach Firebase in this build.
 */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
