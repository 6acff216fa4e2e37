/*
 * Abstracts a banner host: its screen position and context, adding or removing child views, and
 * running actions later on its layout queue.
 */
package banner

import android.content.Context
import android.view.View
import android.view.ViewGroup

internal interface BannerContainer {

    val position: BannerPosition
    val context: Context

    fun addToContainer(view: View)
    fun removeFromContainer(view: ViewGroup)
    fun postOnLayout(runnable: BannerContainerAction)
}
