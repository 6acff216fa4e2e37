package utils

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import base.BaseFragment

import com.lorrafen.extensions.ViewBindingFragmentObserver

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

import viewbindingdelegate.BindingHolder

/**
 * A fragment's view binding: made by [bind] from the fragment's view on first use, dropped (after
 * [onUnbind]) when that view is destroyed.
 */
class FragmentViewBindingDelegate<VB : ViewBinding>(
    fragment: BaseFragment<*>,
    private val bind: (android.view.View) -> VB,
    onUnbind: ((VB) -> Unit)?
) : ReadOnlyProperty<Fragment, VB> {

    @Suppress("UNCHECKED_CAST")
    private val holder = BindingHolder(onUnbind as ((ViewBinding) -> Unit)?)

    init {
        fragment.lifecycle.addObserver(ViewBindingFragmentObserver(fragment, holder))
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB =
        (holder.binding ?: bind(thisRef.requireView()).also { holder.binding = it }) as VB
}
