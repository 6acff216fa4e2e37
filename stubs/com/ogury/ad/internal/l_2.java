package com.ogury.ad.internal;

/** Stand-in for an internal value class of the Ogury ad SDK (see x_2): a type only. */
public class l_2 {
}
