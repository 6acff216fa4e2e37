package com.lorrafen.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.analytics.params.ConsentCallback
import fragments.BaseFragment
import viewbindingdelegate.BindingHolder

/**
 * Special [DefaultLifecycleObserver] for the [BaseFragment] that observes [LifecycleOwner]
 * for fragment's root view and removes the reference to view binding when then root view is destroyed.
 */
internal class ViewBindingFragmentObserver(
    private val fragment: BaseFragment,
    private val bindingProperty: BindingHolder<ViewBinding>,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        // The fragment is the LiveData owner, so each new view lifecycle owner gets its own
        // ViewBindingObserver. A null owner, emitted while no view exists, is skipped.
        fragment.viewLifecycleOwnerLiveData.observe(
            fragment,
            Observer<LifecycleOwner?> { viewLifecycleOwner ->
                viewLifecycleOwner?.let(ConsentCallback(bindingProperty, 4))
            }
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Detaching here keeps the fragment lifecycle from holding this observer after
        // destruction.
        fragment.lifecycle.removeObserver(this)
    }
}
