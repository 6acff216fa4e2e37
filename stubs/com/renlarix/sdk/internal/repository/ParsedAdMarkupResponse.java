package com.renlarix.sdk.internal.repository;

/** Stand-in for the RenlaRix SDK's parsed ad markup, which is not served here: a type only (androidx.room.j's kind 3 hands it on). */
public class ParsedAdMarkupResponse {
}
