package com.applovin.sdk;

/** Stand-in for the AppLovin SDK's configuration (not served here): what the SDK hands on once started. */
public class AppLovinSdkConfiguration {
}
