package dependencies

import contract.ProviderContract

/** A provider adapter's source of the shared dependencies. */
interface ProviderDependencies {
    val common: ProviderContract
}
