package callbacks

/** The program's one-value function (reactivefunctions.Mapper) under the name SyncCallbackAdapter implements. */
typealias Mapper<T, R> = reactivefunctions.Mapper<T, R>
