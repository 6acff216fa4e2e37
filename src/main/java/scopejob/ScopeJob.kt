package scopejob

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/** The job of a shared scope: a SupervisorJob, so that one failing coroutine cancels no other. */
object ScopeJob {

    fun create(): CompletableJob = SupervisorJob()
}
