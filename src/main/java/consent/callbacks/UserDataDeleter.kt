/*
 * Deletes user data on the IO dispatcher, then clears the pending flag and tracks the deletion.
 * Finally it wipes the app's data through ActivityManager.clearApplicationUserData.
 */
package consent.callbacks

import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class UserDataDeleter(
    private val viewModel: PrivacySettingsViewModel,
    private val source: String,
) {

    suspend fun delete() {
        withContext(Dispatchers.IO) {
            val analytics = viewModel.consent.analytics
            val campaigns = viewModel.consent.campaigns
            // andThen subscribes to the campaigns deletion only after the analytics deletion
            // completes.
            val deletion = analytics.deleteUserData().andThen(campaigns.deleteUserData())
            val unit = TimeUnit.SECONDS
            val scheduler = Schedulers.computation()
            // Waits at most 30 seconds for both deletions
            deletion.timeout(30L, unit, scheduler).onErrorComplete().blockingAwait()
        }
        // runCatching swallows failures in the flag update or the tracking, so the data wipe below
        // still happens.
        runCatching {
            if (viewModel.userDataDeletionPending) {
                viewModel.userDataDeletionPending = false
                viewModel.eventTracker.trackUserDataDeleted(source)
            }
        }
        viewModel.systemServices.activityManager.clearApplicationUserData()
    }
}
