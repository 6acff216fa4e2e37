package net.pubnative.lite.sdk.provider;

import java.util.List;

/** Stand-in for HyBid's topics provider (not served here): only its result callback is used. */
public final class TopicProvider {

    public interface Callback {
        void onResult(List<?> topics);
    }
}
