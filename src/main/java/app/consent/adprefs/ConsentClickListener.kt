/*
 * Handles the save-and-exit button. It first logs an analytics event carrying the header item's
 * switch state. It then compares the Firebase analytics selection with its saved state, and either
 * saves and exits through the view model or posts a FbDeclineReason event for the fragment to show
 * its dialog.
 */
package app.consent.adprefs

import android.view.View
import com.lorrafen.analytics.event.Event
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import common.ScreenEvent
import firebase.FirebaseConsent
import app.consent.adprefs.analytics.AdPrefsLogger as AdPrefsReporter

class ConsentClickListener(
    private val adPrefsFragment: AdPrefsFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        with(adPrefsFragment.viewModel) {
            // items must contain an AdPrefsHeaderData; otherwise firstOrNull gives null and the
            // cast throws.
            val header = items.firstOrNull { it is AdPrefsHeaderData } as AdPrefsHeaderData
            val builder = Event.Builder("gdpr_ads_preferences_action")
            reporter.consentInfo.fillParams(builder)
            builder.putParam("save_and_exit", "action")
            builder.putParam(AdPrefsReporter.toState(header.isSelected), "state")
            Event.Sender.send(builder.build(), reporter.analytics)

            val settings = consentSettings
            val fbSelected = settings.selectedAnalytics?.get(AnalyticsData.FIREBASE) ?: false
            val fbSaved: Boolean? = settings.analyticsStates()[AnalyticsData.FIREBASE]
            // This line can set wasEnabled but never clears it, so once any click sees Firebase
            // selected it stays true.
            FirebaseConsent.wasEnabled = FirebaseConsent.wasEnabled || fbSelected
            val unchanged = fbSelected == fbSaved
            // For example, with wasEnabled true, fbSelected false and fbSaved null, the values
            // differ and fbSaved is not true, so the dialog is requested. With fbSaved false the
            // two values are equal, and the choice is saved at once.
            if (FirebaseConsent.wasEnabled && fbSaved != true && !unchanged) {
                if (canShowFbDeclineReason) {
                    mutableEvents.postValue(ScreenEvent.FbDeclineReason)
                }
            } else {
                saveAndExit()
            }
        }
    }
}
