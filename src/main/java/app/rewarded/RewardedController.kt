package app.rewarded

/** A rewarded controller with a stream of updates (CallbackInvoker's kind 3 pushes one). */
interface RewardedController {
    val updates: io.reactivex.subjects.PublishSubject<Any>
}
