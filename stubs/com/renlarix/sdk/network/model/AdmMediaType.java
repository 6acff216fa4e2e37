package com.renlarix.sdk.network.model;

/**
 * Stand-in for the RenlaRix SDK's ad markup media type, which is not served here; only the type
 * the program names (com.renlarix.sdk.b_2's kind 0).
 */
public class AdmMediaType {
}
