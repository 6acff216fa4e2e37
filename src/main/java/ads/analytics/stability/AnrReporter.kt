/*
 * Builds and sends an "ad_anr" analytics event for an application-not-responding episode.
 * reportAnr fills a single Event.Builder from the primary and secondary param sources, the
 * optional ad params, RAM info and app extras. It then adds the active thread count, whether the
 * process is foreground or visible, and, if requested, the stack trace, and sends the built event.
 */
package ads.analytics.stability

import adinfo.AdParams
import analytics.Analytics
import android.app.ActivityManager
import anr.AnrInfo
import appinfo.AppInfo
import com.lorrafen.analytics.event.Event
import device.memory.readRamInfo
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import primaryparams.PrimaryEventParams
import secondaryparams.SecondaryEventParams

internal class AnrReporter(
        private val primarySink: PrimaryEventParams,
        private val secondarySink: SecondaryEventParams,
        private val appContext: AppInfo,
) {

    fun reportAnr(anrInfo: AnrInfo, adSink: AdParams?, trace: Boolean) {
        Event.Builder("ad_anr")
                .apply {
                    primarySink.fillParams(this)
                    secondarySink.fillParams(this)

                    // Without ad params the event still carries a "type" key, set to "no", so it
                    // can be told apart from events that had an ad.
                    if (adSink != null) {
                        adSink.fillParams(this)
                    } else {
                        putString("no", "type")
                    }

                    readRamInfo(appContext.context).fillParams(this)
                    appContext.getExtra().fillParams(this)
                    putInt(Thread.activeCount(), "thread_count")

                    (ActivityManager.RunningAppProcessInfo().also { ActivityManager.getMyMemoryState(it) }.importance
                            .let { it == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                                    it == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
                            }
                            ).also { bundle.putBoolean("visible", it) }

                    // The stack trace is URL-encoded as UTF-8 and added under "stacktrace" only
                    // when trace is true.
                    if (trace) {
                        URLEncoder.encode(anrInfo.stackTrace, StandardCharsets.UTF_8.name()).apply {
                            putString(this, "stacktrace")
                        }
                    }

                    // build() is called last, inside apply, so it includes every value put above.
                    Analytics.send(build())
                }
    }

}
