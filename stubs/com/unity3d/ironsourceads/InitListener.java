package com.unity3d.ironsourceads;

/** Stand-in for the ironSource ads SDK's start listener (not served here). */
public interface InitListener {
    void onInitSuccess();
}
