package app.toolbar

import com.google.android.material.appbar.MaterialToolbar

import widgets.styleToolbar

/** The toolbar of a full-screen consent page (widgets.styleToolbar), in the form the privacy settings call. */
fun MaterialToolbar.enableEdgeToEdge() = styleToolbar(this)
