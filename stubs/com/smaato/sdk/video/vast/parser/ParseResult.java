package com.smaato.sdk.video.vast.parser;

/** Stand-in for Smaato's VAST parse result (not served here): only its type is used. */
public final class ParseResult<T> {
}
