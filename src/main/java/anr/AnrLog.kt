package anr

/** The ANR watchers' logger, under the name the callbacks give it. */
typealias AnrLog = anrlog.AnrLog
