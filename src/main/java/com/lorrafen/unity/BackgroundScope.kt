package com.lorrafen.unity

import io.reactivex.schedulers.Schedulers

/**
 * Rx work scheduled here runs one task at a time, interleaved with coroutines on
 * BackgroundDispatcher.context.
 */
object BackgroundScope {

    // Rx scheduler running on the single background executor
    val scope = Schedulers.from(BackgroundDispatcher.executor)
}
