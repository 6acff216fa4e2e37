package com.ogury.ad.internal;

/**
 * Stand-in for an internal value class of the Ogury ad SDK, which is not served here; ad services
 * are not rebuilt. Only its type: ActionSwitchCallback's kind 1 and NavigationHandler's kind 0 hand
 * one to x_2.
 */
public class l_2 {
}
