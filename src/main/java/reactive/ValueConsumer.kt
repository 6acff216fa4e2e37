package reactive

/** Receiver (RxJava's Consumer, 3 and 2) under the name that com.adjust.sdk.ConsumerDispatcher implements. */
interface ValueConsumer : Receiver, io.reactivex.functions.Consumer<Any>
