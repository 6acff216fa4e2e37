/*
 * Handles Play in-app update install states for an AppUpdateModule. A finished download marks the
 * module's update as ready. Downloaded, failed and canceled states all unregister the listener the
 * module stores, so no further states arrive. Any other state is only logged, except downloading,
 * which is ignored.
 */
package app.update

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import java.util.logging.Level
import updatelog.UpdateLoggerHolder

internal class InstallStateListener(private val owner: AppUpdateModule) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                val logger = UpdateLoggerHolder.logger
                if (logger.isEnabled) {
                    logger.delegate.log(Level.CONFIG, "update downloaded and ready to install")
                }
                // The ready flag is set before the listener is unregistered.
                owner.isUpdateReady = true
                owner.appUpdateManager.unregisterListener(owner.installStateListener)
            }

            InstallStatus.FAILED,
            InstallStatus.CANCELED -> {
                // Unlike the downloaded case, isUpdateReady stays unchanged here, and
                // unregistering happens before logging.
                owner.appUpdateManager.unregisterListener(owner.installStateListener)
                val logger = UpdateLoggerHolder.logger
                if (logger.isEnabled) {
                    logger.delegate.log(Level.FINE, "update state: $state")
                }
            }

            // Progress updates are neither logged nor unregistered, so the listener keeps
            // receiving them.
            InstallStatus.DOWNLOADING -> {
                // Do nothing
            }

            else -> {
                val logger = UpdateLoggerHolder.logger
                if (logger.isEnabled) {
                    logger.delegate.log(Level.FINE, "update state: $state")
                }
            }
        }
    }
}
