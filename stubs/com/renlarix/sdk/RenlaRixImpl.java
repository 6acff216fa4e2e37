package com.renlarix.sdk;

import com.renlarix.sdk.exception.Either;

import java.util.logging.Logger;

/**
 * Stand-in for the RenlaRix SDK's implementation class, which is not served here; ad services are
 * not rebuilt. Only the member the program calls (BranchLambda's kind 1): it logs the result it is
 * handed.
 */
public class RenlaRixImpl {

    public static Object a(RenlaRixImpl impl, Either<?, ?> result) {
        Logger.getLogger("com.renlarix.sdk").info("RenlaRix RenlaRixImpl.a(" + impl + ", " + result + ")");
        return null;
    }
}
