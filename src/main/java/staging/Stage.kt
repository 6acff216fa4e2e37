package staging

import io.reactivex.Completable

import java.util.logging.Level

import logging.AppLogger

/**
 * A queue of start tasks: a task queued with [add] waits until the stage [run]s; one queued after
 * that runs at once. A failing task is logged and does not stop the others.
 */
class Stage(private val name: String) {

    private val waiting = mutableListOf<Completable>()
    private var started = false

    fun add(task: Completable) {
        synchronized(this) {
            if (!started) {
                waiting += task
                return
            }
        }
        subscribe(task)
    }

    fun run() {
        val tasks = synchronized(this) {
            started = true
            waiting.toList().also { waiting.clear() }
        }
        tasks.forEach(::subscribe)
    }

    private fun subscribe(task: Completable) {
        task.subscribe({}, { error -> log.logger.log(Level.SEVERE, "A task of stage $name failed", error) })
    }

    private companion object {
        val log = AppLogger("Staging", "com.lorrafen.modules")
    }
}
