package io.bidmachine.protobuf.sdk;

/** Stand-in for BidMachine's device protobuf: the builder keeps the free memory, vendor id and do-not-disturb flag it is given. */
public final class Device {
    public static final class Builder {
        public long freemem;

        public String ifv;
        public boolean dnd;

        public Builder setDnd(boolean value) {
            dnd = value;
            return this;
        }

        public Builder setIfv(String value) {
            ifv = value;
            return this;
        }

        public Builder setFreemem(long value) {
            freemem = value;
            return this;
        }
    }
}
