package settings

/** A value that may be missing: [Some] holds it, [None] stands for none. */
sealed class Option<out T>

class Some<out T>(val value: T) : Option<T>()

object None : Option<Nothing>()
