package net.pubnative.lite.sdk;

import java.util.List;

/** Stand-in for HyBid's topics manager (not served here): a keeps the last topics it is handed. */
public class TopicManager {

    public List<?> topics;

    public static void a(TopicManager manager, List<?> topics) {
        manager.topics = topics;
    }
}
