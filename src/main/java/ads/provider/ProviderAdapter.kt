/*
 * Serves the provider contract by passing analytics and the clock through from the provider's
 * common dependencies, while the policy is always the shared default instance.
 */
package ads.provider

import analytics.Analytics
import time.TimeProvider as Clock
import contract.ProviderContract
import dependencies.ProviderDependencies
import policy.DefaultPolicy
import policy.Policy
import provider.ProviderSettings

class ProviderAdapter(
    val settings: ProviderSettings,
    private val provider: ProviderDependencies
) : ProviderContract {

    override fun analytics(): Analytics = provider.common.analytics()

    override fun clock(): Clock = provider.common.clock()

    override fun policy(): Policy = DefaultPolicy.instance
}
