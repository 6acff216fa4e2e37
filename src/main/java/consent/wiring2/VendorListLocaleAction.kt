/*
 * Runs one of three actions chosen by the type given at construction: type 0 passes the input to
 * q5_2.a, type 1 tests a consent flag, and other types only log a locale change.
 */
package consent.wiring2

import com.ogury.ad.internal.c_2
import com.ogury.ad.internal.q5_2
import consent2.AnalyticsConsentInfo
import synclog.SyncLoggerHolder
import java.util.logging.Level
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData as ConsentKey

class VendorListLocaleAction(
    private val type: Int,
) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        return when (this.type) {
            0 -> {
                q5_2.a(it as c_2)
            }
            // True only when the ETS entry is present and true; an absent or false entry gives
            // false.
            1 -> {
                (it as AnalyticsConsentInfo).consents[ConsentKey.ETS] == true
            }
            else -> {
                val logger = SyncLoggerHolder.LOGGER
                if (logger.isEnabled) {
                    logger.logger.log(Level.FINE, "[VendorList] locale changed")
                }
                Unit
            }
        }
    }   
}
