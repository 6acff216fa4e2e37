package com.ironsource.mediationsdk.adunit.adapter.utility;

import java.util.Map;

/** Stand-in for LevelPlay's network settings handed to a custom adapter (not served here). */
public final class AdData {

    private final Map<String, Object> configuration;

    public AdData(Map<String, Object> configuration) {
        this.configuration = configuration;
    }

    public String getString(String key) {
        Object value = configuration.get(key);
        return value == null ? null : value.toString();
    }
}
