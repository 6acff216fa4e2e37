/*
 * toString lists both settings for AppLovinSdk's start-up log line.
 */
package com.applovin.sdk;

import java.util.Map;
import java.util.TreeMap;

/** Stand-in for the AppLovin MAX SDK's settings: keeps what the program sets. */
public final class AppLovinSdkSettings {

    public final Map<String, String> extraParameters = new TreeMap<>();

    public boolean creativeDebuggerEnabled;

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void setCreativeDebuggerEnabled(boolean enabled) {
        creativeDebuggerEnabled = enabled;
    }

    @Override
    public String toString() {
        return "extra parameters " + extraParameters + ", creative debugger " + creativeDebuggerEnabled;
    }
}
