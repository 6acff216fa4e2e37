package consent.callbacks

import android.content.DialogInterface

/** The OK of the privacy settings' dialog: the screen is left. */
class PositiveButtonListener(private val fragment: PrivacySettingsFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel.onLeaveScreenEvent()
    }
}
