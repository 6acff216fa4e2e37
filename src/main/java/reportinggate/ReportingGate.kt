package reportinggate

import java.util.concurrent.atomic.AtomicBoolean

/** Whether the crash reporter takes what it is handed; off until something turns it on. */
object ReportingGate {
    val enabled = AtomicBoolean(false)
}
