package services

import io.reactivex.CompletableEmitter

/** A named service of the program that runs until it is disabled; [emitter] completes then (AdapterAction's kind 2). */
open class ManagedService(val name: String, val emitter: CompletableEmitter) {

    @Volatile
    var running = true
}
