/*
 * A single function object whose action is chosen by the integer type given at construction, with
 * target and value cast to match. Type 0 sets the privacy screen's toolbar title. Type 1 sends a
 * config-load-failure analytics event carrying the issue text. Type 2 applies consent to an ad
 * fragment. Any other type logs an ANR severely and pushes its info into an emitter.
 */
package consent.callbacks

import ads.crosspromo.CrossPromoConfigLoader

import anr.AnrLog
import anr.watchdog.AnrInfo

import com.lorrafen.ads.fragmentation.InneractiveFragment
import com.lorrafen.analytics.event.builder.EventBuilder
import com.lorrafen.analytics.event.builder.send

import consent2.ConsentInfo as Consent
import io.reactivex.ObservableEmitter

/**
 * Callback shared by several call sites; [type] selects the action performed on [target].
 */
class CallbackFunction(
    private val target: Any,
    private val type: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (type) {
            0 -> {
                val title = value as String
                (target as PrivacySettingsFragment).binding.toolbar.setTitle(title)
                Unit
            }
            1 -> {
                val issue = value as String
                val logger = (target as CrossPromoConfigLoader).logger
                val builder = EventBuilder("ad_lanvitec_config_load_failed")
                builder.withParam(issue, "issue")
                builder.build().send(logger.analytics)
                Unit
            }
            2 -> InneractiveFragment.applyConsent(target as InneractiveFragment, value as Consent)
            else -> {
                val anrInfo = value as AnrInfo
                AnrLog.severe { "ANR Detected: $anrInfo" }
                (target as ObservableEmitter<Any>).onNext(anrInfo)
                Unit
            }
        }
    }
}
