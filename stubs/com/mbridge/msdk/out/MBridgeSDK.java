package com.mbridge.msdk.out;

import android.content.Context;

import java.util.logging.Logger;

/**
 * Stand-in for Mintegral's SDK, which is not served here. Only the members the program calls: it
 * keeps what it is handed (that consent was set, do-not-track) and logs it.
 */
public final class MBridgeSDK {

    private static final Logger logger = Logger.getLogger("com.mbridge.msdk");

    public int consentStatusCalls;
    public Boolean doNotTrack;

    MBridgeSDK() {
    }

    public void setConsentStatus(Context context) {
        consentStatusCalls++;
        logger.info("Mintegral: setConsentStatus(context)");
    }

    public void setDoNotTrackStatus(boolean doNotTrack) {
        this.doNotTrack = doNotTrack;
        logger.info("Mintegral: setDoNotTrackStatus(" + doNotTrack + ")");
    }
}
