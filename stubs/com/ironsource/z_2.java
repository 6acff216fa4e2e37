package com.ironsource;

/** Stand-in for an ironSource SDK internal (not served here): a request value handed on. */
public class z_2 {
}
