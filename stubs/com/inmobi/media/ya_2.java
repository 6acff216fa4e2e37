package com.inmobi.media;

/** Stand-in for an InMobi SDK internal (not served here): a value handed on. */
public class ya_2 {
}
