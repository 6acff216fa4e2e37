/*
 * Runnable that calls SuggestedEventsManager.a() with no arguments, so that the call can be posted
 * to a thread or executor.
 */
package app.tracking;

import com.facebook.appevents.suggestedevents.SuggestedEventsManager;

public final class SuggestedEventsRunnable implements Runnable {
    public SuggestedEventsRunnable() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        SuggestedEventsManager.a();
    }
}
