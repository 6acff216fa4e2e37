package io.bidmachine.protobuf.sdk;

/** Stand-in for BidMachine's contextual-data protobuf: the impression builder keeps the value it is given. */
public final class ContextualData {

    public static final class ImpressionData {

        public static final class Builder {
            public Object value;
        }
    }
}
