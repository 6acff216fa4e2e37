package com.google.firebase.messaging;

import em.v_2;
import em.w_2;

/**
 * Stand-in for Firebase Cloud Messaging's component registrar (not served here). Only the member the
 * program calls (ads.analytics.stability.CallbackAdapter's b): a gives the messaging entry point.
 */
public final class FirebaseMessagingRegistrar {

    public static Object a(v_2<?> qualified, w_2 container) {
        return FirebaseMessaging.getInstance();
    }
}
