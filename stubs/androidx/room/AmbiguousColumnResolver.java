package androidx.room;

import java.util.List;
import java.util.logging.Logger;

import kotlin.jvm.internal.m0;

/**
 * Stand-in for Room's AmbiguousColumnResolver (androidx.room), whose runtime is not in the build:
 * only the member that ActionSwitchCallback's kind 0 calls. It logs the call, as no Room database
 * exists.
 */
public class AmbiguousColumnResolver {

    public static Object c(m0 holder, List<?> columns) {
        Logger.getLogger("androidx.room").info("AmbiguousColumnResolver.c(" + holder + ", " + columns + ")");
        return null;
    }
}
