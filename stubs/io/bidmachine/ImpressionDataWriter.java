package io.bidmachine;

import io.bidmachine.protobuf.sdk.ContextualData;

/**
 * Stand-in for a BidMachine internal (not served here). Only the member the program calls
 * (consent.sync.SyncCallbackAdapter's execute): write keeps the value in the builder.
 */
public final class ImpressionDataWriter {

    private ImpressionDataWriter() {
    }

    public static void write(ContextualData.ImpressionData.Builder builder, Object value) {
        builder.value = value;
    }
}
