package app.config

import functions.FunctionBase

/**
 * The function that com.adjust.sdk.ConsumerDispatcher's kinds 0 and 2 on hand each value to (kind 0
 * through ActivityStateProviderImpl.b); nothing creates one yet.
 */
interface EventCallback : FunctionBase
