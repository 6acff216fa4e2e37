package consent.ui.dialog

import androidx.appcompat.app.AlertDialog

/** The consent screens' dialog builder: AppCompat's, under the name the callbacks give it. */
typealias ConsentDialogBuilder = AlertDialog.Builder
