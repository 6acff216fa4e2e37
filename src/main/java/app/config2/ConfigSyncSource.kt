package app.config2

import observer.ConfigObserver

internal interface ConfigSyncSource : ConfigProvider {

    fun addCallback(callback: tv.i<Unit>)

    fun setObserver(observer: ConfigObserver)

    /**
     * Suspends until sync completes; the declared IllegalStateException is visible to Java
     * callers.
     */
    @Throws(IllegalStateException::class)
    suspend fun requestSync(force: Boolean): Any?
}
