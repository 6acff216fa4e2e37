package io.bidmachine;

/** Stand-in for an obfuscated BidMachine internal: e gives the config's network name. */
public final class w0_2 {
    public static Object e(NetworkConfig config) {
        return config == null ? null : config.networkName;
    }
}
