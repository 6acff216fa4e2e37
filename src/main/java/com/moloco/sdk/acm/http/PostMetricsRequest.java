/*
 * Contract for sending a MetricsPayload under a MetricsRequestConfig through a yu.c_2
 * continuation, returning a nullable Object.
 */
package com.moloco.sdk.acm.http;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PostMetricsRequest {
    @Nullable
    Object execute(@NotNull MetricsPayload payload, @NotNull MetricsRequestConfig config, @NotNull yu.c_2 continuation);
}
