package analytics.ets.sending

import analytics.ets.log.EtsLog

import app.config.RemoteConfigSource

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.logging.Level

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The event server's API, at the address in the system property [URL_PROPERTY]. [send] answers 0
 * when the server took the request, 2 without a connection (or without a server set), 4 when the
 * server is down or fails, -1 when it refuses the request. After a failure the server counts as
 * unavailable ([availability]) until it answers again: it is asked every config delay.
 */
class EtsApi(private val connection: Connection, private val config: RemoteConfigSource) {

    private val http = OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).build()

    private val available = BehaviorSubject.createDefault(true)

    val availability: Observable<Boolean> = available

    fun isAvailable(): Boolean = available.value == true

    fun send(request: EtsRequest): Int {
        val url = System.getProperty(URL_PROPERTY)
        if (url == null || !connection.isConnected()) {
            return 2
        }
        val call = Request.Builder().url("$url/${request.path}").post(request.toJson().toRequestBody(JSON)).build()
        val result = try {
            http.newCall(call).execute().use { if (it.isSuccessful) 0 else if (it.code >= 500) 4 else -1 }
        } catch (e: IOException) {
            4
        }
        log(Level.FINE, "${request.path}: ${request.events.size} events, result $result")
        if (result == 4) {
            serverDown(url)
        }
        return result
    }

    @Synchronized
    private fun serverDown(url: String) {
        if (available.value == false) {
            return
        }
        log(Level.INFO, "server not available")
        available.onNext(false)
        Observable.interval(maxOf(1, config.config().delay), TimeUnit.SECONDS, Schedulers.io())
            .filter { answers(url) }
            .firstElement()
            .subscribe {
                log(Level.INFO, "server available")
                available.onNext(true)
            }
    }

    /** Whether the server answers at all. */
    private fun answers(url: String): Boolean = try {
        http.newCall(Request.Builder().url(url).build()).execute().use { it.code < 500 }
    } catch (e: IOException) {
        false
    }

    private fun log(level: Level, message: String) {
        val logger = EtsLog.logger
        if (logger.enabled) {
            logger.logger.log(level, "[API] $message")
        }
    }

    companion object {
        const val URL_PROPERTY = "lorrafen.ets.url"

        private val JSON = "application/json".toMediaType()
    }
}
