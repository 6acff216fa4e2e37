package analytics

import io.reactivex.subjects.CompletableSubject

/**
 * One tracking service's run: its [name], whether it runs, and [completion] once it has ended
 * (ActionDispatchCallback's kind 2 ends it on an error). Nothing creates one yet.
 */
open class TrackingService(val name: String) {
    @Volatile
    var isRunning = false
    val completion: CompletableSubject = CompletableSubject.create()
}
