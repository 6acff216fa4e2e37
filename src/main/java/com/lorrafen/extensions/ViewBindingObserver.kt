package com.lorrafen.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import viewbindingdelegate.BindingHolder

/**
 * [DefaultLifecycleObserver] for the fragment view's [LifecycleOwner] that unbinds and removes the reference
 * of view binding from the holder object.
 */
internal class ViewBindingObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val bindingProperty: BindingHolder<ViewBinding>,
) : DefaultLifecycleObserver {

    /**
     * Unregisters itself before clearing, so the observer fires once per view lifecycle and holds
     * no further reference to the holder.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        lifecycleOwner.lifecycle.removeObserver(this)
        // onUnbind runs only while a binding is still held, and before the reference is cleared,
        // so the callback still receives it.
        bindingProperty.binding?.let {
            bindingProperty.onUnbind?.invoke(it)
        }
        bindingProperty.binding = null
    }
}

/** The same observer, under the name ConsentCallback's kind 4 adds it with. */
internal typealias `ViewBindingPropertyDelegate$1$onCreate$1$1` = ViewBindingObserver
