package rxcoroutines

import io.reactivex.functions.Cancellable
import kotlinx.coroutines.Job

/** Cancels [job] when the Rx subscription it is set on is disposed. */
class RxCancellable(private val job: Job) : Cancellable {

    override fun cancel() = job.cancel()
}
