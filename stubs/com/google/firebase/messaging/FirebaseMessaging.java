package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

/**
 * Stand-in for Firebase Cloud Messaging's entry point (firebase-messaging). No Firebase server can
 * be reached here: the push token is the system property {@value #TOKEN_PROPERTY}; without it the
 * fetch fails, as it does on a device that cannot reach Firebase.
 */
public final class FirebaseMessaging {

    public static final String TOKEN_PROPERTY = "firebase.messaging.token";

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Fetches the app's current push token. */
    public Task<String> getToken() {
        String token = System.getProperty(TOKEN_PROPERTY);
        if (token == null || token.isEmpty()) {
            return Tasks.forException(new IOException("No push token: " + TOKEN_PROPERTY + " is not set"));
        }
        return Tasks.forResult(token);
    }
}
