package com.renlarix.sdk;

import com.renlarix.sdk.exception.BaseError;
import com.renlarix.sdk.internal.repository.ParsedAdMarkupResponse;
import com.renlarix.sdk.network.model.AdmMediaType;

import java.util.logging.Logger;

/**
 * Stand-in for the RenlaRix SDK's ad controller, which is not served here; ad services are not
 * rebuilt. Only the members the program calls (com.renlarix.sdk.b_2's kind 0, androidx.room.m_2's
 * kind 1, com.renlarix.sdk.a_2's kind 0, androidx.room.ActionDispatchCallback's kind 1, androidx.room.j's kind 3):
 * they log what they are handed, as no RenlaRix ad exists here.
 */
public class AdController {

    public static Object a(AdController controller, BaseError error) {
        Logger.getLogger("com.renlarix.sdk").info("RenlaRix AdController.a(" + controller + ", " + error + ")");
        return null;
    }

    public static Object f(AdController controller, BaseError error) {
        Logger.getLogger("com.renlarix.sdk").info("RenlaRix AdController.f(" + controller + ", " + error + ")");
        return null;
    }

    public static Object b(AdmMediaType type) {
        Logger.getLogger("com.renlarix.sdk").info("RenlaRix AdController.b(" + type + ")");
        return null;
    }

    public static Object d(AdmMediaType type) {
        Logger.getLogger("com.renlarix.sdk").info("RenlaRix AdController.d(" + type + ")");
        return null;
    }

    public static Object e(AdController controller, ParsedAdMarkupResponse response) {
        Logger.getLogger("com.renlarix.sdk").info("RenlaRix AdController.e(" + controller + ", " + response + ")");
        return null;
    }
}
