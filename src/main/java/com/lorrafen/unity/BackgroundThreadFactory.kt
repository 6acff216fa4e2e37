package com.lorrafen.unity

import java.util.concurrent.ThreadFactory

/**
 * Makes the one background thread of BackgroundDispatcher.
 */
class BackgroundThreadFactory : ThreadFactory {

    override fun newThread(runnable: Runnable): Thread {
        return Thread(runnable, "lorrafen-background").apply { isDaemon = true }
    }
}
