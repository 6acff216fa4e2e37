package state

/** A value its readers can read but not set (app.cache.status.CacheStatusSource's state). */
interface ReadableState<T> {
    val value: T?
}
