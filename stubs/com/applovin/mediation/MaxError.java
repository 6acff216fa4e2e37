package com.applovin.mediation;

/** Stand-in for AppLovin MAX's load error: its code (204: no fill) and message. */
public interface MaxError {

    int getCode();

    String getMessage();
}
