package com.applovin.mediation;

/** Stand-in for AppLovin MAX's error: its code and message. */
public interface MaxError {

    int getCode();

    String getMessage();
}
