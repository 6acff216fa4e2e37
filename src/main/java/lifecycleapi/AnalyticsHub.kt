package lifecycleapi

import android.app.Application

import com.lorrafen.unity.ActivityProvider

import lifecycle.ApplicationTracker
import session.SessionTracker
import sessions.ActiveSession

/**
 * The analytics and lifecycle core that the modules read: it follows the application's
 * activities (the current and resumed one), whether the application is in the foreground, and
 * its sessions. ModuleStarter creates it at process launch.
 */
class AnalyticsHub private constructor(application: Application) : LifecycleManager {

    private val activeSession = ActiveSession(application)

    private val appTracker = ApplicationTracker(activeSession::onApplicationState)

    init {
        application.registerActivityLifecycleCallbacks(ActivityProvider)
        application.registerActivityLifecycleCallbacks(appTracker)
    }

    val sessionTracker: SessionTracker
        get() = activeSession

    override fun sessionTracker(): SessionTracker = activeSession

    override fun applicationTracker(): ApplicationTracker = appTracker

    fun session(): SessionTracker = activeSession

    /** The hub as the modules that follow the application's lifecycle take it. */
    fun getSettings(): LifecycleManager = this

    fun getActivityTracker(): ActivityProvider = ActivityProvider

    companion object {

        private lateinit var instance: AnalyticsHub

        /** Creates the hub for [application] and makes it the one that [get] gives. */
        @JvmStatic
        fun start(application: Application): AnalyticsHub {
            instance = AnalyticsHub(application)
            return instance
        }

        @JvmStatic
        fun get(): AnalyticsHub = instance

        @JvmStatic
        fun getInstance(): AnalyticsHub = instance
    }
}
