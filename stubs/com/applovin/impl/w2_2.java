package com.applovin.impl;

/** Stand-in for an AppLovin SDK internal (not served here): an ad of a mediated network. */
public class w2_2 {
}
