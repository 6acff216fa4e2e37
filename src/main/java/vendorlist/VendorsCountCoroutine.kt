/*
 * Suspends until vendorsCountFlow holds a count from the embedded asset or a stored list.
 */
package vendorlist

class VendorsCountCoroutine(
    private val provider: VendorListProviderImpl
) {
    suspend operator fun invoke(): Int = provider.vendorsCountFlow.await()
}
