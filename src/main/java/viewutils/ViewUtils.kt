package viewutils

import android.view.View
import android.view.ViewGroup

object ViewUtils {

    /** Takes [view] out of the layout that holds it, if one does. */
    @JvmStatic
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}

/** The same, under the name some callers import. */
fun removeFromParent(view: View) = ViewUtils.removeFromParent(view)
