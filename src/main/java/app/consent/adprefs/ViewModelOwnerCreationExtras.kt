/*
 * Supplies the CreationExtras used to build the view model: the owner's default extras when it has
 * a default factory, otherwise CreationExtras.Empty.
 */
package app.consent.adprefs

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelOwnerCreationExtras(
    private val viewModelOwner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

        override fun invoke(): CreationExtras {
            // The owner is resolved only when extras are requested, not when this object is made.
            val owner = viewModelOwner.value
            return if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
}
