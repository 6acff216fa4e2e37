package com.smaato.sdk.video.vast.parser;

import java.util.List;

/**
 * Stand-in for Smaato's VAST wrapper parser (not served here). Only the member the program calls
 * (com.applovin.mediation.adapters.ConfigFetcher's accept): g adds the result to the first list.
 */
public final class WrapperParser {

    @SuppressWarnings("unchecked")
    public static void g(List<?> results, List<?> errors, ParseResult<?> result) {
        ((List<Object>) results).add(result);
    }
}
