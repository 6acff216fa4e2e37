/*
 * Contract for sending a String request through a yu.c_2 continuation, returning a nullable
 * Object.
 */
package com.moloco.sdk.internal.ortb;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OrtbRequestSender {
    @Nullable
    Object request(@NotNull String str, @NotNull yu.c_2 continuation);
}
