package com.google.android.material.search

import android.view.View

import app.consent.ui.ConsentRequestFragment

/**
 * A click listener of the program's own (under a library's package name); [kind] selects what it
 * does with [target]. Kind 1 is a consent request screen's confirm button.
 */
internal class j(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> (target as ConsentRequestFragment).viewModel.onPositiveAction()
        }
    }
}
