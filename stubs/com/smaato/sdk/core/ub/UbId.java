package com.smaato.sdk.core.ub;

/** Stand-in for Smaato's UB id (not served here): a value handed on. */
public class UbId {
}
