package com.applovin.impl

import android.view.View

import app.consent.ui.ConsentRequestFragment

/**
 * A click listener shared by several screens; [kind] selects what it does with [target]. Kind 1,
 * a consent request screen's toolbar navigation, goes back as the device's back button does.
 */
internal class gb_2(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> (target as ConsentRequestFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
