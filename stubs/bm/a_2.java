package bm;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase's renamed analytics connector (not served here): keeps one listener per
 * origin. a gives a handle (the origin) for a free origin, null where one is already registered.
 */
public class a_2 {
    private final Map<String, Object> listeners = new HashMap<>();

    public synchronized Object a(String origin, Object listener) {
        if (listeners.containsKey(origin)) return null;
        listeners.put(origin, listener);
        return origin;
    }
}
