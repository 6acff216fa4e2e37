package ratedialog

import android.content.DialogInterface

/**
 * Tells the presenter that the rate dialog is gone.
 */
class RateDismissListener(private val presenter: RateDialogPresenter) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) = presenter.onDismiss()
}
