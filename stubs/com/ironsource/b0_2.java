package com.ironsource;

/** Stand-in for an ironSource SDK internal interface (not served here): answers a request. */
public interface b0_2 {
    y_2 a(z_2 request);
}
