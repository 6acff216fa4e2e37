package ratedialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.core.content.edit

import io.reactivex.subjects.PublishSubject

import rateanalytics.RateEvent
import rateanalytics.RateEventTracker
import ratestore.RatePreferences

/**
 * What the rate dialog's buttons do. Positive: the app's store page opens and rating is over for
 * good; negative: the dialog closes. Each button records its event, and every button and the
 * dismissal are told to [dialogEvents] (RateDialogPlugin.RateInit hands them to the game).
 */
class RateDialogPresenter(
    private val preferences: RatePreferences,
    private val eventTracker: RateEventTracker,
    private val dialogEvents: PublishSubject<Int>,
    private val appVersion: String
) {

    fun onPositiveClick(activity: Activity) {
        eventTracker.track(RateEvent.rate_popup_positive, appVersion)
        preferences.sharedPreferences.edit { putBoolean("rate_is_disabled", true) }
        openStorePage(activity)
        dialogEvents.onNext(DIALOG_POSITIVE)
        activity.finish()
    }

    fun onNegativeClick(activity: Activity) {
        eventTracker.track(RateEvent.rate_popup_negative, appVersion)
        dialogEvents.onNext(DIALOG_NEGATIVE)
        activity.finish()
    }

    fun onDismiss() {
        dialogEvents.onNext(DIALOG_DISMISS)
    }

    /** The store app's page of this app, or the store's web page where no store app is installed. */
    private fun openStorePage(activity: Activity) {
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    companion object {
        const val DIALOG_POSITIVE = 2
        const val DIALOG_NEGATIVE = 3
        const val DIALOG_DISMISS = 4
    }
}
