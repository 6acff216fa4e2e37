package com.ogury.ad.internal;

/** Stand-in for an internal value class of the Ogury ad SDK (see x_2): a type only. */
public class z7_2 {

    /** Its nested value class that s6_2.a takes: a type only. */
    public static class e {
    }
}
