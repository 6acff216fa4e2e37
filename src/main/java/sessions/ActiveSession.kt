package sessions

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData

import com.lorrafen.lifecycle.session.SessionService

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

import session.Session
import session.SessionTracker

/**
 * The session state machine. Coming to the foreground starts a new session (101, the next id,
 * and SessionService, which stops it if the task is swiped away) unless the last one is still
 * may_stop, which it then continues (103 merged). Going to the background makes the session
 * may_stop (102); it stops (104) when [STOP_DELAY_MS] pass first. Runs on the main thread.
 */
class ActiveSession(context: Context) : SessionTracker {

    private val context = context.applicationContext

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /** The last session, stopped, until the application first comes to the foreground. */
    @Volatile
    override var session = Session(preferences.getInt(KEY_ID, 0), 104)
        private set

    private val states = MutableSharedFlow<Int>(extraBufferCapacity = Int.MAX_VALUE)

    /** true while the application is in the foreground; null while it is not. */
    val isActiveStream = MutableLiveData<Boolean>()

    /** Stops the session when its pending stop (message 100500) comes due. */
    val handler = Handler(Looper.getMainLooper()) { message ->
        if (message.what == PENDING_STOP) {
            stopSession(104)
        }
        true
    }

    override fun sessionStateFlow(): Flow<Int> = states

    /** Follows the application tracker: 101 foreground, 100 background. */
    fun onApplicationState(state: Int) {
        if (state == 101) {
            isActiveStream.value = true
            if (session.state == 102) {
                handler.removeMessages(PENDING_STOP)
                change(session.id, 103)
            } else {
                val id = session.id + 1
                preferences.edit().putInt(KEY_ID, id).apply()
                change(id, 101)
                context.startService(Intent(context, SessionService::class.java))
            }
        } else {
            isActiveStream.value = null
            change(session.id, 102)
            handler.sendEmptyMessageDelayed(PENDING_STOP, STOP_DELAY_MS)
        }
    }

    /** Stops the session with [reason] (104), unless it has stopped already. */
    fun stopSession(reason: Int) {
        if (session.state == 104) {
            return
        }
        isActiveStream.value = null
        change(session.id, reason)
    }

    private fun change(id: Int, state: Int) {
        session = Session(id, state)
        states.tryEmit(state)
    }

    companion object {
        /** How long a session may stay in the background before it stops: 30 minutes. */
        const val STOP_DELAY_MS = 30 * 60 * 1000L

        private const val PENDING_STOP = 100500
        private const val PREFERENCES = "com.lorrafen.lifecycle.session"
        private const val KEY_ID = "session_id"
    }
}
