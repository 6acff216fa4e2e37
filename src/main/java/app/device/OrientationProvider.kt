/*
 * Maps the current Android configuration orientation onto the app's Orientation enum.
 */
package app.device

import android.content.Context
import android.content.res.Configuration

class OrientationProvider(
    private val context: Context
) {
    /**
     * Values other than portrait and landscape, such as undefined, fall back to PORTRAIT.
     */
    fun getOrientation(): Orientation =
        when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> Orientation.PORTRAIT
            Configuration.ORIENTATION_LANDSCAPE -> Orientation.LANDSCAPE
            else -> Orientation.PORTRAIT
        }
}
