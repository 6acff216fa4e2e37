/*
 * A single function object whose action is chosen by the integer type given at construction, with
 * target and value cast to match. Type 0 shows a non-cancelable alert for a Dialog state. Types 1,
 * 2 and 4 delegate to ad components. Type 3 migrates an accepted GDPR consent, using optional
 * vendor list data. Any other type copies a session's active flag into a holder. Every branch
 * returns Unit except the delegating ones, which return whatever their delegate returns.
 */
package consent.callbacks

import com.lorrafen.ads.fragmentation.IronSourceFragment
import com.renlarix.sdk.mraid.MraidAdRenderer
import com.ogury.ad.internal.j4_2

import consent.log.ConsentLog
import androidx.appcompat.app.AlertDialog

import consent2.ConsentInfo as Consent
import consent2.gdpr.ConsentMigration
import app.consent.flow.GdprConsentState
import consent2.vendorlist.VendorConsent
import vendorlist.VendorListData
import consent2.vendorlist.createVendorConsent

import session.ActiveStateHolder
import session.events.StateEvent

import settings.Option
import settings.Some

/**
 * Callback shared by several call sites; [type] selects the action performed on [target].
 */
class ResultCallbackFunction(
    private val target: Any,
    private val type: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (type) {
            0 -> {
                val state = value as State
                // Any State that is not a Dialog is ignored.
                if (state is State.Dialog) {
                    val fragment = target as PrivacySettingsFragment
                    val dialog = fragment.dialog
                    // A new dialog is built only when none exists or the stored one is hidden. A
                    // second Dialog state arriving while one is showing does nothing.
                    if (dialog == null || !dialog.isShowing) {
                        val context = fragment.requireContext()
                        val newDialog = AlertDialog.Builder(context)
                            .setTitle(state.title)
                            .setMessage(state.message)
                            .setPositiveButton(android.R.string.ok, PositiveButtonListener(fragment))
                            .setCancelable(false)
                            .create()
                        // The dialog is stored on the fragment so the check above can see it.
                        // Because it is not cancelable, back presses and outside taps do not close
                        // it.
                        fragment.dialog = newDialog
                        newDialog.show()
                    }
                }
                Unit
            }
            1 -> MraidAdRenderer.e(target as MraidAdRenderer, value as Boolean)
            2 -> j4_2.a(target as j4_2, value as com.ogury.ad.internal.h)
            3 -> {
                val data = value as Option<*>
                val migration = target as ConsentMigration
                val state = migration.gdprConsent.currentState()
                // Only ACCEPTED consent is migrated; every other state leaves the stored consent
                // untouched.
                if (state == GdprConsentState.ACCEPTED) {
                    ConsentLog.config {
                        "[ConsentMigrate] gdpr accepted detected with has vendorListData=${data is Some<*>}"
                    }
                    val hasData = data is Some<*>
                    var vendorConsent: VendorConsent? = null
                    // A Some carries VendorListData, while any other Option yields null. For
                    // example, with no data the call becomes update(ACCEPTED, null, null, mapped
                    // vendor ids).
                    val vendorListData = (if (hasData) (data as Some<*>).value else null) as VendorListData?
                    val mappedData = (if (hasData) (data as Some<*>).value else null) as VendorListData?
                    if (mappedData != null) {
                        vendorConsent = createVendorConsent(mappedData, true, true, true, true)
                    }
                    val gdprConsent = migration.gdprConsent
                    // The vendor ids already stored in the GDPR preferences are passed through
                    // partnerListMapper, so the partner list is rebuilt from the current
                    // preferences.
                    val vendorIds = gdprConsent.preferences.vendorIds
                    gdprConsent.update(
                        GdprConsentState.ACCEPTED,
                        vendorListData,
                        vendorConsent,
                        migration.partnerListMapper.map(vendorIds)
                    )
                }
                Unit
            }
            4 -> IronSourceFragment.applyConsent(target as IronSourceFragment, value as Consent)
            else -> {
                // Every type other than 0 to 4 is treated as a StateEvent.
                val isActive = (value as StateEvent).isActive()
                (target as ActiveStateHolder).isActive = isActive
                Unit
            }
        }
    }
}
