package vj

import io.reactivex.Observable

import synclog.SyncLoggerHolder

import java.util.logging.Level

/** This stream with its error logged and ended there, in place of reaching the subscriber. */
fun <T> Observable<T>.handleErrors(): Observable<T> = doOnError {
    if (SyncLoggerHolder.logger.isEnabled) SyncLoggerHolder.logger.delegate.log(Level.SEVERE, "stream error", it)
}.onErrorResumeNext(Observable.empty())
