package ratedialog

import android.app.Activity
import android.content.DialogInterface

/**
 * A button of the rate dialog: [kind] 0 the positive one, 1 the negative one.
 */
class RateButtonListener(
    private val kind: Int,
    private val presenter: RateDialogPresenter,
    private val activity: Activity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> presenter.onPositiveClick(activity)
            1 -> presenter.onNegativeClick(activity)
        }
    }
}
