/*
 * An activity that only shows the rate dialog: it builds a RateDialogPresenter from RateManager's
 * preferences, event tracker and dialog events plus the config version as text, then shows an
 * AlertDialog with the config's title, message and button labels. Both buttons and the dismissal
 * are routed to the presenter.
 */
package com.lorrafen.rate.ui

import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import ratedialog.RateButtonListener
import ratedialog.RateDialogPresenter
import ratedialog.RateDismissListener

import app.rate.RateManager

class RateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val manager = RateManager.instance
        val config = manager.config
        val appVersion = config.version.toString()

        val presenter = RateDialogPresenter(
            manager.preferences,
            manager.eventTracker,
            manager.dialogEvents,
            appVersion
        )

        // setCancelable(false) stops back presses and outside taps from closing the dialog; the
        // two button listeners share one class and differ only by the 0 or 1 passed in.
        val dialog = AlertDialog.Builder(this)
            .setTitle(config.title)
            .setMessage(config.message)
            .setCancelable(false)
            .setPositiveButton(
                config.positiveButton,
                RateButtonListener(0, presenter, this)
            )
            .setNegativeButton(
                config.negativeButton,
                RateButtonListener(1, presenter, this)
            )
            .setOnDismissListener(RateDismissListener(presenter))
            .create()

        dialog.show()
    }
}
