package com.lorrafen.ads

/** The function that consent.sync.SyncCallbackAdapter's other apply kinds hand each value to; nothing creates one yet. */
interface AdsLambda : (Any?) -> Any
