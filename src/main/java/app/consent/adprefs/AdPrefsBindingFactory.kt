/*
 * Binds the ad preferences screen's root view into a RecyclerScreenBinding by looking up each
 * required child view by id. The buttons panel is found first, and its two buttons are looked up
 * inside the panel rather than in the root; together they form the DualViewBinding header. The
 * list, progress indicator, guideline and toolbar are then looked up in the root. Any missing view
 * ends the walk with a NullPointerException that names the resource of the first id not found.
 */
package app.consent.adprefs

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorrafen.sudoku.match.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator
import ui.binding.DualViewBinding
import ui.binding.RecyclerScreenBinding

object AdPrefsBindingFactory : (View) -> RecyclerScreenBinding {

    /**
     * The root and the buttons panel must both be ConstraintLayouts because both are cast, so
     * another layout type gives a ClassCastException instead of the missing-view error.
     */
    override fun invoke(view: View): RecyclerScreenBinding {
        // id of the view that is looked up in the root, reported when it is missing
        var missingId = R.id.buttonsPanelContent
        val buttonsPanel = ViewBindings.findChildViewById<View>(view, R.id.buttonsPanelContent)
        if (buttonsPanel != null) {
            // id of the view that is looked up in the buttons panel, reported when it is missing
            var missingPanelId = R.id.acceptAllAndExit
            val acceptAllAndExit = ViewBindings.findChildViewById<View>(buttonsPanel, R.id.acceptAllAndExit)
            if (acceptAllAndExit != null) {
                // missingPanelId is moved forward before each lookup, so a missing saveAndExit is
                // reported under its own name rather than as acceptAllAndExit.
                missingPanelId = R.id.saveAndExit
                val saveAndExit = ViewBindings.findChildViewById<View>(buttonsPanel, R.id.saveAndExit)
                if (saveAndExit != null) {
                    val header = DualViewBinding(buttonsPanel as ConstraintLayout, acceptAllAndExit, saveAndExit)
                    missingId = R.id.list
                    val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
                    if (list != null) {
                        missingId = R.id.progressBar
                        val progressBar =
                            ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.progressBar)
                        if (progressBar != null) {
                            missingId = R.id.progressBarGuideline
                            // The guideline is only checked for presence and is not kept in the
                            // binding.
                            if (ViewBindings.findChildViewById<Guideline>(view, R.id.progressBarGuideline) != null) {
                                missingId = R.id.toolbar
                                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                                if (toolbar != null) {
                                    return RecyclerScreenBinding(
                                        view as ConstraintLayout,
                                        header,
                                        list,
                                        progressBar,
                                        toolbar
                                    )
                                }
                            }
                        }
                    }
                    // Reached when the list, progress indicator, guideline or toolbar is missing;
                    // missingId holds the last id tried, so a missing toolbar is reported as
                    // toolbar even though the earlier views were found.
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    )
                }
            }
            // Reached only when one of the two panel buttons is missing, and the name comes from
            // missingPanelId, not missingId.
            throw NullPointerException(
                "Missing required view with ID: " + buttonsPanel.resources.getResourceName(missingPanelId)
            )
        }
        // Reached when the buttons panel itself is missing, while missingId still holds
        // buttonsPanelContent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
