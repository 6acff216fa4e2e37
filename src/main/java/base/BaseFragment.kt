package base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** A consent screen's fragment, showing the layout [layoutId] for its [viewModel]. */
abstract class BaseFragment<VM : BaseViewModel<*>>(@LayoutRes layoutId: Int = 0) : Fragment(layoutId) {

    abstract val viewModel: VM

    /** The factory of this screen's view model: [create] makes it with the screen's saved state. */
    protected fun factory(create: (SavedStateHandle) -> VM): ViewModelProvider.Factory =
        object : AbstractSavedStateViewModelFactory(this@BaseFragment, arguments) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T = create(handle) as T
        }
}
