package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Logger;

/**
 * Stand-in for Unity Ads' metadata, which is not served here: values set take effect at commit,
 * when they join those the SDK keeps ({@link #committed}) and are logged.
 */
public final class MetaData {

    private static final Logger logger = Logger.getLogger("com.unity3d.ads");

    public static final Map<String, Object> committed = new TreeMap<>();

    private final Map<String, Object> values = new TreeMap<>();

    public MetaData(Context context) {
    }

    public void set(String key, Object value) {
        values.put(key, value);
    }

    public void commit() {
        committed.putAll(values);
        logger.info("Unity Ads: metadata " + values);
    }
}
