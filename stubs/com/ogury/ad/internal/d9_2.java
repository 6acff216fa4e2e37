package com.ogury.ad.internal;

/**
 * Stand-in for an internal class of the Ogury ad SDK, which is not served here: only the type that
 * androidx.room.l_2's kind 1 hands to g4_2.
 */
public class d9_2 {
}
