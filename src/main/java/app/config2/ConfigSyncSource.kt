/*
 * Adds sync controls to the config provider: callbacks and an observer can be attached, and a
 * suspending sync request may throw IllegalStateException.
 */
package app.config2

import kotlinx.coroutines.flow.FlowCollector

import observer.ConfigObserver

internal interface ConfigSyncSource : ConfigProvider {

    fun addCallback(callback: FlowCollector<Unit>)

    fun setObserver(observer: ConfigObserver)

    @Throws(IllegalStateException::class)
    suspend fun requestSync(force: Boolean): Any?
}
