package viewbinding

import androidx.viewbinding.ViewBinding
import viewbindingdelegate.BindingHolder

/** The binding holder, under the name ConsentCallback's kind 4 gives it to each view's observer. */
typealias LifecycleCallback = BindingHolder<ViewBinding>
