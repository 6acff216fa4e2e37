package com.ironsource;

/** Stand-in for an obfuscated ironSource internal (not served here): an event handed on. */
public class qe_2 {
}
