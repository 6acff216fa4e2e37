package consent.ui

import android.app.ActivityManager
import android.content.Context
import consentsource.ConsentSource

/**
 * The shape ActionCallback's kind 5 and ActionDispatchCallback's
 * kind 6 call to build a consent fragment or view model. The program builds its consent screens
 * through consentui.ConsentFragmentFactory; nothing hands this one to those kinds.
 */
interface ConsentFragmentFactory {
    val component: Component
    val preferences: Any?
    val analytics: Any?
    val context: Context
    val resourceProvider: Any?
    val activityManager: ActivityManager

    interface Component {
        val store: Any?
        val dependencies: Dependencies
        val navigator: Any?
        fun consentInfo(): Any?
        fun getConsentInfo(): Any?
    }

    interface Dependencies {
        val eventLogger: Any?
        val exceptionDispatcher: Any?
        val consentManager: Any?
        val preferenceStore: Any?
        val sources: Sources
        val settings: Any?
    }

    interface Sources {
        val dataSource: ConsentSource
        val configSource: ConsentSource
        val settingsSource: ConsentSource
        val ccpaSource: ConsentSource
    }
}
