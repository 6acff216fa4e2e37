package streamfunctions

/** RxJava's Consumer of a stream's items, as the program's Java forwarders implement it. */
interface ItemConsumer : io.reactivex.functions.Consumer<Any?>
