package com.smaato.sdk.video.vast.model;

import com.smaato.sdk.video.vast.parser.ParseResult;

/** Stand-in for Smaato's VAST Linear (not served here): its builder keeps the parse results handed to it. */
public final class Linear {

    public static final class Builder {
        public final java.util.List<ParseResult<?>> results = new java.util.ArrayList<>();
    }
}
