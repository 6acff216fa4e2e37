package com.fyber.inneractive.sdk.external;

/** Stand-in for Fyber's request errors. */
public enum InneractiveErrorCode {
    NO_FILL
}
