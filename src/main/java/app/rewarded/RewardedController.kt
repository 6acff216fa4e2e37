package app.rewarded

import io.reactivex.subjects.PublishSubject

/** A rewarded controller with a stream of updates (CallbackInvoker's kind 3 pushes one). */
interface RewardedController {
    val updates: PublishSubject<Any>
}
