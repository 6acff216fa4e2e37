package com.adjust.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in for the Adjust SDK's activity handler: it follows the app's activities and keeps the
 * activity state. Coming back after {@link #SESSION_INTERVAL_MS} away starts a new session; time
 * in the foreground adds to the time spent, and time away does not.
 */
public final class ActivityHandler implements Application.ActivityLifecycleCallbacks {

    static final long SESSION_INTERVAL_MS = 30 * 60 * 1000L;

    private final ActivityState activityState = new ActivityState();

    private boolean foreground;

    private long foregroundMs;

    ActivityHandler(AdjustConfig config) {
        ((Application) config.context).registerActivityLifecycleCallbacks(this);
    }

    /** A deferred call with a flag (com.adjust.sdk.FlagDispatchRunnable's action 0): logged. */
    public static void a(ActivityHandler handler, boolean flag) {
        java.util.logging.Logger.getLogger("com.adjust.sdk").info("Adjust ActivityHandler.a(" + flag + ")");
    }

    public ActivityState getActivityState() {
        return activityState;
    }

    private synchronized void updateActivityStateI(long now) {
        if (foreground && activityState.lastActivity > 0) {
            foregroundMs += now - activityState.lastActivity;
            activityState.timeSpent = foregroundMs / 1000;
        }
        activityState.lastActivity = now;
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        long now = System.currentTimeMillis();
        if (activityState.sessionCount == 0 || now - activityState.lastActivity > SESSION_INTERVAL_MS) {
            activityState.sessionCount++;
        }
        activityState.lastActivity = now;
        foreground = true;
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
        updateActivityStateI(System.currentTimeMillis());
        foreground = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
