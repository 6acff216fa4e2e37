package reactive

/** A source of one value (RxJava's SingleSource). */
typealias SingleProvider = io.reactivex.SingleSource<*>
