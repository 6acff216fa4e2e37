package com.unity.androidnotifications;

import java.util.logging.Logger;

/** Stand-in for Unity's mobile notifications receiver of the device's restart (not served here): logs the deferred re-scheduling, which it does not do. */
public class UnityNotificationRestartReceiver {

    public static void a(android.content.Context target) {
        Logger.getLogger("com.unity.androidnotifications").info("UnityNotificationRestartReceiver.a(" + target + ")");
    }
}
