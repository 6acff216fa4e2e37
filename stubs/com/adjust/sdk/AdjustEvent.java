package com.adjust.sdk;

import java.util.Map;
import java.util.TreeMap;

/** Stand-in for an Adjust event: its token and the callback parameters that go with it. */
public final class AdjustEvent {

    final String eventToken;
    final Map<String, String> callbackParameters = new TreeMap<>();

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void addCallbackParameter(String key, String value) {
        callbackParameters.put(key, value);
    }
}
