package analytics.ets

import io.reactivex.functions.Action

/** Told that the registry's stored events are deleted: it logs so. */
class EventsClearedListener(private val registry: EtsEventRegistry) : Action {
    override fun run() = registry.logger.info { "[REG] Events deleted" }
}
