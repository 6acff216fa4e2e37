package viewbindingdelegate

/** The view binding of a fragment's current view, if any, and what to do when it is dropped. */
class BindingHolder<VB>(val onUnbind: ((VB) -> Unit)?) {

    var binding: VB? = null
}
