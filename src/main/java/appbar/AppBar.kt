package appbar

import com.google.android.material.appbar.MaterialToolbar

import widgets.styleToolbar

/** The toolbar of a full-screen consent page (widgets.styleToolbar), in the form the ad preferences call. */
fun MaterialToolbar.addBottomLine() = styleToolbar(this)
