package testing

import android.content.Context

import app.update.AppUpdateModule

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.lorrafen.unity.ActivityProvider

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The Play Store is not on this machine: under Robolectric (robolectric.properties) Play's factory
 * hands out Play's own FakeAppUpdateManager, which tests and the example move as the store would.
 */
@Implements(AppUpdateManagerFactory::class)
class ShadowAppUpdateManagerFactory {

    companion object {
        @JvmStatic
        @Implementation
        fun create(context: Context): AppUpdateManager = FakeAppUpdateManager(context)
    }
}

/**
 * Play's side of a flexible update, over the game's open activity: one is offered, the user takes it,
 * and it downloads.
 */
fun downloadUpdate(): FakeAppUpdateManager {
    val store = AppUpdateModule.get().appUpdateManager as FakeAppUpdateManager
    store.setUpdateAvailable(2)
    val activity = checkNotNull(ActivityProvider.currentActivity()) { "the game's activity is open" }
    store.startUpdateFlowForResult(store.appUpdateInfo.result, AppUpdateType.FLEXIBLE, activity, 0)
    store.userAcceptsUpdate()
    store.downloadStarts()
    store.downloadCompletes()
    return store
}
