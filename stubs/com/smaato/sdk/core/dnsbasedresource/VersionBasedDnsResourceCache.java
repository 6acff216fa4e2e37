package com.smaato.sdk.core.dnsbasedresource;

import java.util.Map;

/** Stand-in for Smaato's VersionBasedDnsResourceCache: c is true when the map holds the key. */
public final class VersionBasedDnsResourceCache {
    public static boolean c(String key, Map<?, ?> map) {
        return map != null && map.containsKey(key);
    }
}
