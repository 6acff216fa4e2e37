package androidx.room

import androidx.sqlite.SQLiteConnection

import java.util.concurrent.Callable

/**
 * Stand-in for an internal of Room (androidx.room), whose runtime is not in the build: only the
 * member that CallbackInvoker's kind 1 calls. It runs the callable, as no Room database exists.
 */
class CoroutinesRoom {
    companion object {
        fun a(callable: Callable<*>, connection: SQLiteConnection): Any? = callable.call()
    }
}
