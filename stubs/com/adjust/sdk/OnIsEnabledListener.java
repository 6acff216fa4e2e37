package com.adjust.sdk;

/** Stand-in for Adjust's listener of its enabled check. */
public interface OnIsEnabledListener {

    void onIsEnabledRead(boolean isEnabled);
}
