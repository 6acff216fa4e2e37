package com.smaato.sdk.core.network.interceptors;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/** Stand-in for Smaato's LoggingInterceptor: a writes the body's bytes. */
public final class LoggingInterceptor {
    public static void a(byte[] body, OutputStream out) {
        try {
            out.write(body);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
