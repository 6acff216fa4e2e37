package crashreporting

import io.reactivex.subjects.CompletableSubject
import java.util.concurrent.atomic.AtomicBoolean

/** Whether crash reports may be collected, and whether crash reporting has been set up (once). */
object CrashReportingState {

    @JvmField
    val collectionEnabled = AtomicBoolean(false)

    @JvmField
    val initialized = AtomicBoolean(false)

    /** Completes when the set-up has run. */
    @JvmField
    val initCompletion: CompletableSubject = CompletableSubject.create()
}
