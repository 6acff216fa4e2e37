/*
 * Packs three no-argument actions into one Function0 chosen by kind. Kind 0 creates an
 * AppUpdateManager for the module's context, kind 1 makes a view visible, and any other kind
 * finishes a RefreshTimer.
 */
package app.update

import android.view.View
import app.refresh.RefreshTimer
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import java.util.logging.Level
import timerlog.TimerLoggerHolder

internal class UpdateActionRunner(val target: Any?, val kind: Int) : kotlin.Function0<Any?> {
	override operator fun invoke(): Any? {
		return when (kind) {
			0 -> AppUpdateManagerFactory.create((target as AppUpdateModule).context)
			1 -> {
				(target as View).visibility = View.VISIBLE
				Unit
			}
			else -> {
				val logger = TimerLoggerHolder.logger
				val loggingEnabled = logger.isEnabled
				val timer = target as RefreshTimer
				if (loggingEnabled) {
					logger.delegate.log(Level.CONFIG, "${timer.tag} Timer finish")
				}
				// The pending timer is cleared before onFinish runs, and onFinish fires only while
				// the timer is still active.
				timer.pendingTimer = null
				if (timer.activeState.isActive()) {
					timer.onFinish.invoke()
				}
				Unit
			}
		}
	}
}
