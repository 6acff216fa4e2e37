package com.renlarix.sdk;

import com.renlarix.sdk.network.model.AdmMediaType;

import java.util.logging.Logger;

/**
 * Stand-in for the RenlaRix SDK's ad controller, which is not served here; ad services are not
 * rebuilt. Only the member the program calls (com.renlarix.sdk.b_2's kind 0): it logs the call.
 */
public class AdController {

    public static Object b(AdmMediaType type) {
        Logger.getLogger("com.renlarix.sdk").info("RenlaRix AdController.b(" + type + ")");
        return null;
    }
}
