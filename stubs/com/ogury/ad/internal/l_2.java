package com.ogury.ad.internal;

/**
 * Stand-in for an internal class of the Ogury ad SDK, which is not served here; ad services are
 * not rebuilt. Only its type: NavigationHandler's kind 0 hands one to x_2.b.
 */
public class l_2 {
}
