package com.mbridge.msdk.out;

/** Stand-in for Mintegral's SDK factory: hands out the one SDK object. */
public final class MBridgeSDKFactory {

    private static final MBridgeSDK sdk = new MBridgeSDK();

    private MBridgeSDKFactory() {
    }

    public static MBridgeSDK getMBridgeSDK() {
        return sdk;
    }
}
