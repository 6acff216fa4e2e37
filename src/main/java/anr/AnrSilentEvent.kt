package anr

/** The main thread blocked for [timeMs] ms, with its stack at that moment, kept before the system may end the app. */
class AnrSilentEvent(val timeMs: Long, val stackTrace: Array<StackTraceElement>)
