package com.smaato.sdk.core.ub;

/** Stand-in for Smaato's ad markup (not served here): a value handed on. */
public class AdMarkup {
}
