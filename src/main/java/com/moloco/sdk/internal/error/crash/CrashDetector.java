/*
 * Contract for a detector whose register call takes an e continuation over f0_2 and returns a
 * nullable Object.
 */
package com.moloco.sdk.internal.error.crash;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.f0_2;

import wu.e;

public interface CrashDetector {
    @Nullable
    Object register(@NotNull e<? super f0_2> continuation);
}
