/*
 * Serves as a ControllerDi whose request settings and dispatcher are read through to
 * bidderSource's controller, while strategy is always DefaultStrategy.
 */
package ads.bidding.provider

import adapters.NetworkAdapter
import ceiling.PriceCeiling
import time.TimeProvider as Clock
import controllerdi.ControllerDi
import providerdi.ProviderDi
import revenue.RevenueConfig
import settings.RequestSettings
import strategy.DefaultStrategy
import strategy.Strategy
import time.TimeProvider as TimerProvider

internal class BiddingAdapterProvider(
    private val adapter: NetworkAdapter,
    private val config: RevenueConfig,
    private val bidderSource: ProviderDi,
    private val priceCeiling: PriceCeiling,
    private val timer: TimerProvider,
) : ControllerDi {

    /**
     * These are getters, not stored values, so any change in the source controller is seen on the
     * next read.
     */
    override val requestSettings: RequestSettings
        get() = bidderSource.controllerDi.requestSettings

    override val dispatcher: Clock
        get() = bidderSource.controllerDi.dispatcher

    override val strategy: Strategy
        get() = DefaultStrategy
}
