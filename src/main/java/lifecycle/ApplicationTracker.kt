package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Follows whether the application is in the foreground (an activity is started: 101) or in the
 * background (none is: 100), and hands each change to [onChange] and to the flows of [isBackground].
 */
class ApplicationTracker(private val onChange: (Int) -> Unit) : Application.ActivityLifecycleCallbacks {

    /** The count of started activities. */
    private val started = MutableStateFlow(0)

    /** 100 in the background, 101 in the foreground; the background until an activity starts. */
    @Volatile
    var state = 100
        private set

    private val changes = MutableSharedFlow<Int>(extraBufferCapacity = Int.MAX_VALUE)

    /** The changes of [state] from now on, after the current state when [withCurrent]. */
    fun isBackground(withCurrent: Boolean): Flow<Int> =
        if (withCurrent) changes.onStart { emit(state) } else changes

    /** The count of started activities from now on, after the current count when [withCurrent]. */
    fun observe(withCurrent: Boolean): Flow<Int> = if (withCurrent) started else started.drop(1)

    /** The changes from now on, as the ads that follow the application's state read them. */
    fun observeState(): Flow<Int?> = isBackground(false)

    /** Whether the application is in the foreground: now, then at each change. */
    val isForeground: Flow<Boolean>
        get() = isBackground(true).map { it == 101 }

    override fun onActivityStarted(activity: Activity) {
        if (started.value++ == 0) {
            change(101)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started.value == 0) {
            change(100)
        }
    }

    private fun change(value: Int) {
        state = value
        changes.tryEmit(value)
        onChange(value)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
