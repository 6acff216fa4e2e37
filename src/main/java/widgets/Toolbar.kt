package widgets

import com.google.android.material.appbar.MaterialToolbar
import com.lorrafen.sudoku.match.R

/**
 * The toolbar of a full-screen consent page: a back button (AppCompat's arrow, named "Back") and a
 * thin line below it (its elevation).
 */
fun styleToolbar(toolbar: MaterialToolbar) {
    toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
    toolbar.setNavigationContentDescription(R.string.eb_consent_back)
    toolbar.elevation = toolbar.resources.displayMetrics.density
}
