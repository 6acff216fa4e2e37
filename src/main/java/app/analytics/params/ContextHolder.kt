/*
 * Builds one AdDeviceInfo from the context when the holder is created.
 */
package app.analytics.params

import android.content.Context
import app.device2.AdDeviceInfo

internal class ContextHolder(
    context: Context
) {

    val ads: AdDeviceInfo = AdDeviceInfo(context)

}
