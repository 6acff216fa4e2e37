package im;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Crashlytics' renamed breadcrumb receiver (Firebase is not served here): keeps its handlers. */
public class d_2 {
    public final List<jm.a_2> handlers = new ArrayList<>();

    public synchronized void a(jm.a_2 handler) {
        handlers.add(handler);
    }
}
