package com.ironsource;

/** Stand-in for an obfuscated ironSource internal (not served here): only its callback type. */
public class e9_2 {
    public interface d_2 {
        void a(qe_2 event);
    }
}
