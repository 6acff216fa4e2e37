package com.inmobi.media;

/** Stand-in for an InMobi SDK internal (not served here): a value handed to a callback. */
public class U9 {
}
