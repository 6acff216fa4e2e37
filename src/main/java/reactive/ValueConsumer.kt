package reactive

/** Receiver (RxJava's Consumer) under the name that com.adjust.sdk.ConsumerDispatcher implements. */
interface ValueConsumer : Receiver
