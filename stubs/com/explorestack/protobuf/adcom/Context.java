package com.explorestack.protobuf.adcom;

/** Stand-in for the AdCOM context protobuf that BidMachine builds: the device builder keeps the language and hardware version it is given. */
public final class Context {
    public static final class Device {
        public static final class Builder {
            public String lang;

            public String hwv;

            public Builder setLang(String value) {
                lang = value;
                return this;
            }

            public Builder setHwv(String value) {
                hwv = value;
                return this;
            }
        }
    }
}
