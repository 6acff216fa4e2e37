package app.util

import settings.None
import settings.Option
import settings.Some

/** A value that may be null as an [Option]: [Some] with it, or [None]. */
object Optionals {
    fun <T : Any> ofNullable(value: T?): Option<T> = if (value == null) None else Some(value)
}
