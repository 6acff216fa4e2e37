/*
 * Supplies CreationExtras for a ViewModel from a lazily resolved owner. Each call reads the owner
 * and returns its default creation extras if it has a default factory. Otherwise it returns
 * CreationExtras.Empty.
 */
package consent.callbacks

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ViewModelOwnerExtrasLambda(
    private val ownerRef: Lazy<*>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = ownerRef.value
        val hasExtras = owner as? HasDefaultViewModelProviderFactory
        return if (hasExtras != null) {
            hasExtras.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}

/** The same, under the name the privacy settings call it. */
typealias ViewModelExtrasLambda = ViewModelOwnerExtrasLambda
