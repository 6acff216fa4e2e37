/*
 * Supplies the ViewModelStore, either from a lazily resolved owner (kind 0) or from a
 * ProviderLambda that returns the owner.
 */
package consent.callbacks

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(val target: Any, val kind: Int) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> (target as Lazy<ViewModelStoreOwner>).value.viewModelStore
        else -> (target as ProviderLambda).invoke() as ViewModelStoreOwner
    }
}
