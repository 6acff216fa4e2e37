package app.consent.ui

import android.util.TypedValue

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible

import com.lorrafen.sudoku.match.R

import textlinks.LinkSpannable

/**
 * Shows [p1] on the consent request screen. This is app/rate/ConsentLambda.kt's kind 2, line for
 * line, reached directly until that merged-lambda file comes into the build (the vendor-list
 * issue brings it); the fragment then observes ConsentLambda(this, 2) and this file goes.
 */
internal fun ConsentRequestFragment.render(p1: ConsentRequestState) {
    val target = this
    val binding = target.binding
    val messageRes = p1.messageRes
    // A null resource gives empty text and hides the view.
    val message = messageRes?.run(target::getString) ?: ""
    binding.message.apply {
        text = message
        isVisible = messageRes != null
    }
    val labelRes = p1.labelRes
    val label = labelRes?.run(target::getString) ?: ""
    target.binding.label.apply {
        text = label
        isVisible = labelRes != null
    }
    val buttonTextRes = p1.buttonTextRes
    val buttonText = buttonTextRes?.run(target::getString) ?: ""
    target.binding.confirmButton.apply {
        text = buttonText
        // A shown toolbar hides the confirm button and container. Otherwise the toolbar is
        // the one hidden.
        isVisible = !p1.showToolbar
    }
    target.binding.toolbar.isVisible = p1.showToolbar
    target.binding.container.isVisible = !p1.showToolbar
    target.binding.subtitle.text = LinkSpannable(
        p1.subtitleText.toSpanned(target.viewModel.textStyle)
    ) { url ->
        target.onLinkClick(url, p1)
    }
    val secondaryButtonRes = p1.secondaryButtonRes
    target.binding.cancelButton.apply {
        isVisible = secondaryButtonRes != null
        text = secondaryButtonRes?.run(target::getString) ?: ""
        setOnClickListener {
            target.onSecondaryButtonClick()
        }
    }
    target.binding.content.apply {
        // Scroll indicators need measured content. If the view has no valid layout yet,
        // the update waits for the next layout pass.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            target.updateScrollIndicators()
        } else {
            doOnNextLayout { target.updateScrollIndicators() }
        }
    }
    target.binding.footer.apply {
        // Layout params are reassigned rather than only mutated, so the view requests a
        // new layout.
        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
            // Expanded states centre the footer and all others use the default bias. The
            // bias is read as a float from a dimen resource.
            val verticalBiasResId = if (p1 is ConsentRequestState.Expanded) {
                R.dimen.eb_consent_consentRequest_content_verticalBiasCenter
            } else {
                R.dimen.eb_consent_consentRequest_content_verticalBiasDefault
            }
            val verticalBiasTv = TypedValue()
            context.resources.getValue(verticalBiasResId, verticalBiasTv, true)
            verticalBias = verticalBiasTv.float
        }
    }
}
