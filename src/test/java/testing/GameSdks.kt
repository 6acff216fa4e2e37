package testing

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger

import org.robolectric.RuntimeEnvironment

/**
 * Starts the SDKs that the game itself starts (Adjust, Facebook), as the game does at launch.
 * Facebook's own background work, which would call Facebook's servers, is held back: it never
 * runs here, and events are sent only on an explicit flush, which nothing makes. Facebook logs
 * each event it is handed (tag FacebookSDK.AppEvents).
 */
fun startGameSdks() {
    val application = RuntimeEnvironment.getApplication()
    Adjust.initSdk(AdjustConfig(application, "game-token", AdjustConfig.ENVIRONMENT_SANDBOX))
    FacebookSdk.setApplicationId("1234567890")
    FacebookSdk.setClientToken("game-client-token")
    FacebookSdk.setExecutor { }
    FacebookSdk.setAutoLogAppEventsEnabled(false)
    FacebookSdk.setIsDebugEnabled(true)
    FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
    AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY)
    @Suppress("DEPRECATION")
    FacebookSdk.sdkInitialize(application)
}
