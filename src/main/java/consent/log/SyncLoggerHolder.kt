package consent.log

/** The consent engine's logger, under the name the consent lambdas give it. */
typealias SyncLoggerHolder = synclog.SyncLoggerHolder
