package com.smaato.sdk.video.fi;

/**
 * Stand-in for Smaato's video CheckedFunctionUtils (not served here). Only the member the program
 * calls (com.applovin.mediation.adapters.BridgeListener's apply): a applies first, then second.
 */
public final class CheckedFunctionUtils {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object a(CheckedFunction first, CheckedFunction second, Object input) throws Exception {
        return second.apply(first.apply(input));
    }
}
