/*
 * Keeps the current config twice, as raw JSON and as a parsed ConfigDto, in state flows that the
 * bundled default seeds and a server sync replaces. Call start once. It launches a coroutine that
 * takes the bundled config only if no server config has arrived yet, then runs one non-forced sync
 * and logs its failure. requestSync fetches on the IO dispatcher within
 * RequestTimeouts.requestTimeout and parses with the injected Gson. It then hands the result to
 * take, the only writer of the flows and the only source of change notifications.
 */
package app.config2

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.lorrafen.lanvitec.config.ConfigDeserializer

import config.dto.ConfigDto

import configlog.ConfigLog

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.logging.Level

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeoutOrNull

import observer.ConfigObserver

/**
 * The config module: starts from the bundled default config, then takes the config server's on
 * each sync (the server's address is the system property [URL_PROPERTY]), keeping the last good
 * one. A config that differs from the one before is told to the update callbacks and the observer.
 */
internal class ConfigServiceImpl(
    private val defaultConfigLoader: DefaultConfigLoader,
    private val gson: Gson,
    private val scope: CoroutineScope
) : ConfigService {

    /**
     * Null until the first config is taken. parseConfig skips that null, but requestConfig passes
     * it to the mapper.
     */
    private val rawConfig = MutableStateFlow<String?>(null)
    private val configState = MutableStateFlow<ConfigDto?>(null)
    /**
     * With no replay, a signal sent while nothing collects is lost. With slow collectors, tryEmit
     * fails once 64 signals wait unconsumed.
     */
    private val updates = MutableSharedFlow<Unit>(extraBufferCapacity = 64)

    @Volatile
    private var observer: ConfigObserver? = null

    /**
     * Set only under the lock in requestSync, and start reads it under the same lock, so a bundled
     * config parsed late cannot overwrite the server's.
     */
    @Volatile
    private var remoteTaken = false

    fun start(): Job = scope.launch {
        // The bundled config never replaces one that a sync has already taken from the server.
        defaultConfigLoader.ensureDefaultConfig()?.let { json ->
            parse(json)?.let { config -> synchronized(this@ConfigServiceImpl) { if (!remoteTaken) take(json, config) } }
        }
        try {
            requestSync(false)
        } catch (e: IllegalStateException) {
            onError(e.message)
        }
    }

    override fun getConfigState(): StateFlow<ConfigDto?> = configState

    override fun <T> requestConfig(mapper: ConfigMapper<T>): Flow<T> = configState.map { mapper.map(it) }

    override fun parseConfig(deserializer: ConfigDeserializer): Flow<Any> =
        rawConfig.filterNotNull().mapNotNull { deserializer.deserialize(gson, it) }

    override fun onError(message: String?) {
        val log = ConfigLog.log
        if (log.isEnabled) {
            log.logger.log(Level.WARNING, "Config error: $message")
        }
    }

    override fun observeConfigUpdated(): Flow<Unit> = updates

    override fun addCallback(callback: FlowCollector<Unit>) {
        // Each call starts its own collector, which runs until scope is cancelled.
        scope.launch { updates.collect(callback) }
    }

    override fun setObserver(observer: ConfigObserver) {
        this.observer = observer
    }

    /**
     * Fetches and takes the server's config, unless one was already taken and [force] is false;
     * returns the config held. Any failure throws, and the config held stays.
     */
    @Throws(IllegalStateException::class)
    override suspend fun requestSync(force: Boolean): Any? {
        // This check runs without the lock, so a non-forced call made while another sync is still
        // in flight fetches as well.
        if (remoteTaken && !force) {
            return configState.value
        }
        val url = checkNotNull(System.getProperty(URL_PROPERTY)) { "No config server is set ($URL_PROPERTY)" }
        val json = withTimeoutOrNull(RequestTimeouts.requestTimeout) {
            // runInterruptible lets the timeout interrupt the blocking connection itself, not just
            // stop waiting for it.
            runInterruptible(Dispatchers.IO) { fetch(url) }
        } ?: throw IllegalStateException("Config request timed out")
        val config = checkNotNull(parse(json)) { "The server's config is not valid" }
        synchronized(this) {
            remoteTaken = true
            take(json, config)
        }
        return config
    }

    private fun fetch(url: String): String {
        val timeout = RequestTimeouts.requestTimeout.inWholeMilliseconds.toInt()
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = timeout
                connection.readTimeout = timeout
                connection.setRequestProperty("Accept", "application/json")
                // A non-200 status throws IllegalStateException here, and the IOException catch
                // below does not wrap it again.
                check(connection.responseCode == HttpURLConnection.HTTP_OK) {
                    "Config request failed: HTTP ${connection.responseCode}"
                }
                return connection.inputStream.bufferedReader().use { it.readText() }
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            throw IllegalStateException("Config request failed: ${e.message}", e)
        }
    }

    private fun parse(json: String): ConfigDto? = try {
        gson.fromJson(json, ConfigDto::class.java)
    } catch (e: JsonParseException) {
        onError(e.message)
        null
    }

    private fun take(json: String, config: ConfigDto) {
        // The raw JSON is stored first and even when the parsed config is unchanged, so a forced
        // sync with new text but an equal ConfigDto still reaches parseConfig collectors.
        rawConfig.value = json
        val previous = configState.value
        configState.value = config
        // The comparison uses ConfigDto's equals, so re-taking an equal config notifies neither
        // the observer nor updates.
        if (config != previous) {
            observer?.onConfigUpdated(config)
            updates.tryEmit(Unit)
        }
    }

    companion object {
        const val URL_PROPERTY = "lorrafen.config.url"
    }
}
