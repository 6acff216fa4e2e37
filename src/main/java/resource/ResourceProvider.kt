package resource

import android.content.Context

/** The consent screens' texts, in the app's language. */
class ResourceProvider(private val context: Context) {

    fun getString(id: Int): String = context.getString(id)

    /** The same, under the name some callers read. */
    fun localize(id: Int): String = getString(id)
}
