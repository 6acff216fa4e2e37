/*
 * Watches the container's visibility events and reacts only to Showing. On each Showing event it
 * cancels the previous overlay task and removes the previous overlay. Then, if config is enabled
 * and the ad's network is supported, it launches a task that adds a new protection overlay over
 * the banner view. All other states are ignored.
 */
package banner

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Collects [BannerVisibilityEvent] for [BannerContainerImpl]
 */
internal class BannerVisibilityCollector(
    private val container: BannerStateSource,
    private val impl: BannerContainerImpl
) {

    class StateCollector(
        private val impl: BannerContainerImpl
    ) : FlowCollector<BannerVisibilityEvent> {
        override suspend fun emit(value: BannerVisibilityEvent) {
            when (value.state) {
                State.Showing -> {
                    val isAllowed =
                        impl.config.enabled && BannerContainerImpl.supportedNetworks.contains(value.ad.network)
                    // Passed as lambdas so the task reads placement and zone from whatever config
                    // is current when it runs, not when the event arrived.
                    val placement = { impl.config.placement }
                    val zone = { impl.config.zone }
                    // Stops a task that may still be waiting for the previous banner's width.
                    impl.job?.cancel()
                    impl.bannerRef.get()?.let {
                        // Removal is posted, but the reference is cleared at once, so the same
                        // view is not queued for removal again.
                        impl.wrapper.post { impl.wrapper.removeView(it) }
                        impl.bannerRef.clear()
                    }
                    if (isAllowed) {
                        Logger.d {
                            "[CC_PROTECT] is allowed by config [place = ${
                                placement().name
                            }, zone = ${zone()}]"
                        }
                        // Without a view there is nothing to measure, so no overlay is added.
                        value.view?.let { banner ->
                            impl.job = impl.scope.launch {
                                ProtectionOverlayTask(impl, zone, banner, placement).run(this)
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Subscribe to [BannerVisibilityEvent] of [BannerContainerImpl]
     */
    suspend fun collect() {
        // Reads stateFlow's current value once and collects that flow; a StateFlow first delivers
        // its current value, so an already Showing state is handled at once. It never completes on
        // its own, so collection ends only when the container scope is cancelled.
        container.stateFlow.value.asStateFlow().collect(StateCollector(impl))
    }
}
