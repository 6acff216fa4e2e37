package com.applovin.impl;

/** Stand-in for an obfuscated AppLovin SDK internal (not served here): a value handed on. */
public class y4_2 {
}
