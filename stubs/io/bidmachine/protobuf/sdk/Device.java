package io.bidmachine.protobuf.sdk;

/** Stand-in for BidMachine's device protobuf: the builder keeps the free memory it is given. */
public final class Device {
    public static final class Builder {
        public long freemem;

        public Builder setFreemem(long value) {
            freemem = value;
            return this;
        }
    }
}
