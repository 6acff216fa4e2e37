package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Linear;

import java.util.List;

/**
 * Stand-in for Smaato's VAST linear parser (not served here). Only the member the program calls
 * (com.applovin.mediation.adapters.BridgeListener's accept): e hands the result to the builder.
 */
public final class LinearParser {

    public static void e(Linear.Builder builder, List<?> errors, ParseResult<?> result) {
        builder.results.add(result);
    }
}
