package com.adjust.sdk;

/** Stand-in for Adjust's attribution (not served here): the value an attribution listener gets. */
public class AdjustAttribution {
}
