package consent.base

import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.annotation.LayoutRes

import base.BaseFragment
import base.BaseViewModel

import com.google.android.material.switchmaterial.SwitchMaterial
import com.lorrafen.sudoku.match.R

import consent.callbacks.ConsentClickListener

/**
 * A consent screen with an action bar (a switch bar): a tap on it goes to its view model
 * ([presenter], through ConsentClickListener kind 0), and [switchController] shows its state; the
 * back button goes to the view model too.
 */
abstract class BaseConsentFragment<VM>(@LayoutRes layoutId: Int) : BaseFragment<VM>(layoutId)
    where VM : BaseViewModel<*>, VM : BaseConsentFragment.Presenter {

    val presenter: Presenter
        get() = viewModel

    val switchController = SwitchController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.switchBar)?.setOnClickListener(ConsentClickListener(this, 0))
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { viewModel.onBackPressed() }
    }

    /** What the screen's action does. */
    interface Presenter {
        fun onActionClick()

        fun onBackPressed()
    }

    /** Turns a switch bar on or off ([onDone] after). */
    object SwitchController {
        fun enable(switch: SwitchMaterial) {
            switch.isChecked = true
        }

        fun disable(switch: SwitchMaterial, onDone: (() -> Unit)?) {
            switch.isChecked = false
            onDone?.invoke()
        }
    }
}
