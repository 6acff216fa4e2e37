package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Holds a lifecycle owner ([owner]) for those that follow it. */
class LifecycleOwnerHolder(val owner: LifecycleOwner)

/** A lifecycle owner with the lifecycle of the one that [holder] holds. */
class DelegatingLifecycleOwner(private val holder: LifecycleOwnerHolder) : LifecycleOwner {
    override val lifecycle: Lifecycle
        get() = holder.owner.lifecycle
}
