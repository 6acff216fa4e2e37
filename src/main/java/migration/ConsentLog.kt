package migration

import synclog.SyncLoggerHolder

/** The consent engine's logger, under the name the consent migration reads. */
object ConsentLog {

    val isEnabled: Boolean
        get() = SyncLoggerHolder.log.isEnabled

    val logger: java.util.logging.Logger
        get() = SyncLoggerHolder.log.delegate
}
