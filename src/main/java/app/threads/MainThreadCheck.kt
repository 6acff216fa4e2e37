/*
 * Returns true when the current thread is not the main looper's thread.
 */
package app.threads

import android.os.Looper

class MainThreadCheck(
    private val receiver: ThreadChecks.Companion
) : () -> Boolean {

    override fun invoke(): Boolean {
        return !Looper.getMainLooper().isCurrentThread
    }
}
