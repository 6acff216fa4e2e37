package handlers

import functions.FunctionBase

/** The function that com.adjust.sdk.ConsumerDispatcher's kind 1 hands each value to, and DelegatingCallback's activity result; nothing creates one. */
interface ResultHandler : FunctionBase
