package com.renlarix.sdk;

import com.renlarix.sdk.exception.BaseError;

import java.util.logging.Logger;

/**
 * Stand-in for the RenlaRix SDK's ad controller; ad services are not rebuilt. Only the member that
 * androidx.room.m_2's kind 1 calls: it logs the error it is handed, as no RenlaRix ad exists here.
 */
public class AdController {

    public static Object a(AdController controller, BaseError error) {
        Logger.getLogger("com.renlarix.sdk").info("RenlaRix AdController.a(" + controller + ", " + error + ")");
        return null;
    }
}
