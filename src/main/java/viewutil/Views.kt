package viewutil

import android.view.View

import ui.removeFromParent

/** ui.removeFromParent, as the Fyber banner calls it. */
object Views {

    @JvmStatic
    fun removeFromParent(view: View) = view.removeFromParent()
}
