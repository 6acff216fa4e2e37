package com.renlarix.sdk.ad.rendering;

/** Stand-in for the RenlaRix SDK's ad controller (not served here): only its close listener type is used. */
public interface ExtendedController {

    interface AdCloseListener {
        void onAdClosed();
    }
}
