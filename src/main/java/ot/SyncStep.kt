package ot

/** One step of the consent sync: the Single that SyncRequestMapper builds. */
typealias SyncStep = io.reactivex.rxjava3.core.Single<*>
