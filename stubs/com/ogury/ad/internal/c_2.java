package com.ogury.ad.internal;

/**
 * Stand-in for an internal class of the Ogury ad SDK, which is not served here; ad services are
 * not rebuilt. Only its type: VendorListLocaleAction's kind 0 hands one to q5_2.a.
 */
public class c_2 {
}
