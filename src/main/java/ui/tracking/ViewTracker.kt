package ui.tracking

import android.view.View

/** Names a row of a consent screen's list by its kind (the view's tag), for those who read the screen. */
object ViewTracker {

    fun track(view: View, name: String) {
        view.tag = name
    }
}
