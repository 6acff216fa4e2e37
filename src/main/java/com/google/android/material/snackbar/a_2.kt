/*
 * Dispatches a view click by the value of a. With 0, the Snackbar action runs and the bar is then
 * dismissed. With 1, a message is shown, titled from a string resource and filled with the
 * holder's text. Any other value forwards c to the view model as the clicked purpose. The types b
 * and c must hold depend on a.
 */
package com.google.android.material.snackbar

import android.view.View
import app.consent.adprefs.PurposeItemData
import app.consent.adprefs.PurposesViewModel
import com.lorrafen.sudoku.match.R
import messages.MessageHolder
import messages.MessageSink

class a_2(
    val a: Int,
    val b: Any?,
    val c: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (a) {
            0 -> {
                // Material's own action-click lambda (Snackbar.setAction): the listener, then the dismissal.
                (c as View.OnClickListener).onClick(v)
                (b as Snackbar).dispatchDismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION)
            }

            // The title is resolved through the clicked view's context, so it follows that view's
            // resources and configuration.
            1 -> {
                val string = v.context.getString(R.string.message_title)
                val click = (c as MessageHolder)
                    .content
                    .text
                (b as MessageSink).show(string, click)
            }

            else -> {
                (b as PurposesViewModel)
                    .onPurposeClicked(c as PurposeItemData?)
            }
        }
    }
}
