package app.consent.adprefs

import android.content.DialogInterface
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import firebase.FirebaseConsent

class DialogClickListener(
    private val adPrefsFragment: AdPrefsFragment
) : DialogInterface.OnClickListener {

    /**
     * Repeats the check from ConsentClickListener when OK is pressed in the decline-reason dialog.
     * The reason has now been shown, so the choice is saved either way.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(adPrefsFragment.viewModel) {
            val settings = consentSettings
            val fbSelected = settings.selectedAnalytics?.get(AnalyticsData.FIREBASE) ?: false
            val fbSaved: Boolean? = settings.analyticsStates()[AnalyticsData.FIREBASE]
            FirebaseConsent.wasEnabled = FirebaseConsent.wasEnabled || fbSelected
            val unchanged = fbSelected == fbSaved
            if (FirebaseConsent.wasEnabled && fbSaved != true && !unchanged) {
                if (canShowFbDeclineReason) {
                    saveAndExit()
                }
            } else {
                saveAndExit()
            }
        }
    }
}
