package anr.watchdog

/** A blocked main thread's report, under the name the callbacks give it. */
typealias AnrInfo = anr.AnrInfo
