package com.applovin.impl.sdk;

/** Stand-in for the AppLovin SDK's core object (not served here): a value the program hands on. */
public class j {
}
