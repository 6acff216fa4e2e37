package reactive

/** RxJava's Consumer under the name that the program's Java consumers implement. */
interface Receiver : io.reactivex.rxjava3.functions.Consumer<Any>
