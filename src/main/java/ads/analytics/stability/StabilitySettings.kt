package ads.analytics.stability

import android.content.Context

import adinfo.AdParams

import com.lorrafen.ads.AdType

import config.ReportingConfig

import eventinfo.EventContributor

import java.util.concurrent.ConcurrentHashMap

/**
 * What the stability module keeps: its last config, the figures the crash handler reports (the
 * thread count and, for this run only, the memory), whether an ANR was predetected (a hang that
 * reported ad_force_kill) since the last crash, and the last crash's time. Written at once
 * (commit), since a crash may end the process right after.
 */
class StabilitySettings(context: Context) {

    private val preferences = context.getSharedPreferences("com.lorrafen.stability", Context.MODE_PRIVATE)

    /** The memory at the last crash of this run. */
    @Volatile
    var appState: crashinfo.RamInfo? = null
        private set

    /** The params of the last ad shown, and of each type's last ad, for this run ([setAdParams]). */
    @Volatile
    private var lastAd: AdParams? = null

    private val adsByType = ConcurrentHashMap<AdType, AdParams>()

    val stacktraceEnabled: Boolean
        get() = preferences.getBoolean(STACKTRACE, false)

    fun setMode(mode: Long) = preferences.edit().putLong(MODE, mode).commit()

    fun setReportingConfig(config: ReportingConfig) =
        preferences.edit().putBoolean(STACKTRACE, config.stacktraceEnabled).commit()

    fun reportRamInfo(info: crashinfo.RamInfo) {
        appState = info
    }

    fun setAdParams(type: AdType, params: AdParams) {
        adsByType[type] = params
        lastAd = params
    }

    fun lastAdParams(): AdParams? = lastAd

    fun adParams(type: AdType): AdParams? = adsByType[type]

    /** The memory the crash handler took ([appState]) with the ad shown then ([adState]). */
    fun stabilityState(): StabilityState? = appState?.let { ram ->
        StabilityState(ram, object : EventContributor {
            override fun addToEvent(event: com.lorrafen.analytics.event.Event.Builder) {
                lastAd?.addToEvent(event)
            }
        })
    }

    /** The stability state as it stands now (ClientStatsCallable). */
    fun snapshot(): StabilityState? = stabilityState()

    class StabilityState(val appState: EventContributor, val adState: EventContributor)

    fun reportThreadCount(count: Int) = preferences.edit().putInt(THREAD_COUNT, count).commit()

    fun threadCount(): Int = preferences.getInt(THREAD_COUNT, 0)

    fun isAnrPredetected(): Boolean = preferences.getBoolean(ANR_PREDETECTED, false)

    fun setAnrPredetected(value: Boolean) = preferences.edit().putBoolean(ANR_PREDETECTED, value).commit()

    fun setLastCrashTime(time: Long) = preferences.edit().putLong(LAST_CRASH_TIME, time).commit()

    private companion object {
        const val MODE = "mode"
        const val STACKTRACE = "stacktrace_enabled"
        const val THREAD_COUNT = "thread_count"
        const val ANR_PREDETECTED = "anr_predetected"
        const val LAST_CRASH_TIME = "last_crash_time"
    }
}
