package region

import com.f2prateek.rx.preferences2.Preference

import connection.ConnectionManager

import io.reactivex.Observable

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import java.io.IOException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

import prefs.RegionPrefs
import session.AppliesProvider

/**
 * The device's region: the one stored, and the consent server's answer to each [requestRegion]
 * (`GET {lorrafen.consent.url}/api/v3/region`, answering `{"region": code, "applies": bool}`, and
 * the current vendor list's `vendorListVersion` and `tcfVersion`, kept as [serverConfig]); without
 * the setting no request is made.
 */
class RegionInfo(
    private val prefs: RegionPrefs,
    private val connection: ConnectionManager,
    private val applies: AppliesProvider
) {

    val state = MutableStateFlow(settled())

    private val parser = RegionResponseParser(prefs, applies)

    val regionState: StateFlow<RegionState>
        get() = state

    /** The current region, then each region found or set. */
    val regionChanges: BehaviorSubject<RegionValue> = BehaviorSubject.createDefault(getRegion())

    fun getRegion(): RegionValue = RegionValue.fromCode(prefs.region.get())

    val region: RegionValue
        @JvmName("region") get() = getRegion()

    /** The vendor list's version on the consent server, as it last answered (-1 before any). */
    val serverVendorListVersion: Int
        get() = prefs.serverVendorListVersion.get()

    val serverTcfVersion: Preference<Int>
        get() = prefs.serverTcfVersion

    /** The consent server's vendor list version: the one known, then each new one. */
    val serverConfig = ServerConfig()

    inner class ServerConfig {
        fun observe(): Observable<Int> = prefs.serverVendorListVersion.asObservable()
    }

    fun getRegionSource(): RegionSource = RegionSource.valueOf(prefs.regionSource.get())

    /** Asks the consent server; its region is stored and becomes the current one. */
    fun requestRegion(): Single<RegionValue> {
        val url = System.getProperty(URL_PROPERTY)
            ?: return Single.error(IOException("No consent server: $URL_PROPERTY is not set"))
        return Single.create<RegionValue> { emitter ->
            val call = connection.client.newCall(Request.Builder().url("$url/api/v3/region").build())
            emitter.setCancellable(call::cancel)
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    emitter.tryOnError(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        emitter.onSuccess(detected(androidx.room.m_2(parser, 6)(response) as RegionResponse))
                    } catch (e: Exception) {
                        emitter.tryOnError(e)
                    }
                }
            })
        }
            .doOnSubscribe { if (state.value !is RegionState.Detected) state.value = RegionState.Detecting }
            .doFinally { if (state.value == RegionState.Detecting) state.value = settled() }
    }

    /** Sets the region by hand, when none could be detected. */
    fun applyFallback(region: RegionValue) {
        store(region, RegionSource.MANUAL)
        state.value = RegionState.Loaded
        regionChanges.onNext(region)
    }

    private fun detected(response: RegionResponse): RegionValue {
        store(response.region, RegionSource.SERVER)
        state.value = RegionState.Detected(response)
        regionChanges.onNext(response.region)
        return response.region
    }

    private fun store(region: RegionValue, source: RegionSource) {
        // The source first: a reader that sees the new region sees where it came from
        prefs.regionSource.set(source.name)
        prefs.region.set(region.code)
    }

    private fun settled(): RegionState = if (prefs.region.isSet) RegionState.Loaded else RegionState.Unknown

    companion object {
        /** The setting that points the consent module at the consent server. */
        const val URL_PROPERTY = "lorrafen.consent.url"

        /** The consent server's address (the setting [URL_PROPERTY]); an error when it is unset. */
        @JvmStatic
        fun serverUrl(): String = checkNotNull(System.getProperty(URL_PROPERTY)) { "No consent server: $URL_PROPERTY is not set" }
    }
}
