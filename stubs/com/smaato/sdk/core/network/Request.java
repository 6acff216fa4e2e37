package com.smaato.sdk.core.network;

import java.io.IOException;
import java.io.OutputStream;

/** Stand-in for Smaato's network request: only its body type is used. */
public interface Request {
    interface Body {
        void writeTo(OutputStream out) throws IOException;
    }
}
