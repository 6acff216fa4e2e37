package app.rewarded

/** A rewarded controller with a stream of updates (CallbackInvoker's kind 3 pushes one). */
interface RewardedController {
    val updates: ou.d_2<Any>
}
