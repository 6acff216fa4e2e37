package option

import app.util.Optionals
import settings.Option

/** A value that may be absent, as the consent's answers carry it. */
fun <T : Any> optionOf(value: T?): Option<T> = Optionals.ofNullable(value)
