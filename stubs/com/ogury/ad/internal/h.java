package com.ogury.ad.internal;

/**
 * Stand-in for an internal type of the Ogury ad SDK, which is not served here; only the type that
 * ResultCallbackFunction's kind 2 names.
 */
public class h {
}
