package com.google.firebase.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.logging.Logger;

/**
 * Stand-in for Firebase Analytics' entry point (firebase-analytics), which is not served here.
 * Only the members the program calls: while collection is on, each event it is handed is written
 * to this logger (no Firebase server can be reached), and the app instance id is made once on the
 * device and kept.
 */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private final Logger logger = Logger.getLogger("com.google.firebase.analytics");

    private final SharedPreferences preferences;

    private FirebaseAnalytics(Context context) {
        preferences = context.getSharedPreferences("com.google.firebase.analytics", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    private boolean collectionEnabled = true;

    /** Switches the collection of events off or back on; Firebase keeps the switch. */
    public void setAnalyticsCollectionEnabled(boolean enabled) {
        if (enabled != collectionEnabled) {
            logger.info("Firebase Analytics collection " + (enabled ? "enabled" : "disabled"));
        }
        collectionEnabled = enabled;
    }

    /** Whether events are collected (they are until the program switches it off). */
    public boolean isAnalyticsCollectionEnabled() {
        return collectionEnabled;
    }

    public void logEvent(String name, Bundle params) {
        if (!collectionEnabled) {
            return;
        }
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            text.append(text.length() == 0 ? "" : ", ").append(key).append('=').append(params.get(key));
        }
        logger.info("Firebase event " + name + " {" + text + "}");
    }

    /** The id of this app's installation at Firebase Analytics. */
    public synchronized Task<String> getAppInstanceId() {
        String id = preferences.getString("app_instance_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("app_instance_id", id).apply();
        }
        return Tasks.forResult(id);
    }
}
