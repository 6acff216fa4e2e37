package option

import java.util.Optional

/** A value that may be absent, as the consent's answers carry it. */
fun <T : Any> optionOf(value: T?): Optional<T> = Optional.ofNullable(value)
