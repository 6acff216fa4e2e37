package wt

/** RxJava's Disposable under the short name that the program uses. */
typealias j = io.reactivex.disposables.Disposable
