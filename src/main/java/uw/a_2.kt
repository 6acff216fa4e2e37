package uw

/** What ads.callbacks.MultiFunction's apply hands on from androidx.room.k_2 (its retry's next try, an RxJava 2 Single). */
typealias a_2 = io.reactivex.SingleSource<*>
