/*
 * Runs one of two actions chosen by the type given at construction: type 0 passes the target to
 * d8_2.b, and any other type treats the target as a ConsentActivity. The cast fails if the target
 * does not match the type.
 */
package consent.wiring2

import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.ogury.ad.internal.d8_2
import config.RemoteConfig
import consentflow.ConsentMode
import consent.mode.ConsentModeConfig

/**
 * Creates the ConsentModeConfig for a ConsentActivity, using the mode passed in its intent.
 */
class ConsentActivityAction(
    private val target: Any?,
    private val type: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (this.type) {
            0 -> {
                d8_2.b(this.target as d8_2)
            }
            else -> {
                val activity = this.target as ConsentActivity
                val consent = activity.consent
                // A missing extra, or one that is not a ConsentMode, falls back to NORMAL.
                val mode = activity.intent.getSerializableExtra("mode") as? ConsentMode
                    ?: ConsentMode.NORMAL
                ConsentModeConfig(consent, mode, RemoteConfig())
            }
        }
    }
}
