package app.util

import android.content.Context

/** The device's settings that the vendor list reads. */
object DeviceUtils {

    /** The device's language as a BCP 47 tag, e.g. "en-US". */
    @JvmStatic
    fun getLanguageTag(context: Context): String = context.resources.configuration.locales[0].toLanguageTag()

    /** The same, under the name the privacy settings' headers read. */
    @JvmStatic
    fun getLanguage(context: Context): String = getLanguageTag(context)
}
