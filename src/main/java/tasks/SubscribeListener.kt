package tasks

/** Told when a subscription starts (ActionCallback's kind 6). */
interface SubscribeListener {
    fun onSubscribe()
}
