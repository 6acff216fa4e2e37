package com.adjust.sdk;

/** Stand-in for Adjust's attribution listener (not served here). */
public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
