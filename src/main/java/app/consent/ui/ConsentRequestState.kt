package app.consent.ui

import android.text.Spanned

import androidx.core.text.HtmlCompat

/**
 * What a consent request screen shows: its label, message and subtitle (HTML with links), its
 * confirm button and optional second button, or a toolbar in their place. An Expanded state
 * stands in the middle of the screen, the others at its bottom.
 */
internal sealed class ConsentRequestState(
    val messageRes: Int?,
    val labelRes: Int?,
    val buttonTextRes: Int?,
    val secondaryButtonRes: Int?,
    val showToolbar: Boolean,
    val subtitleText: SubtitleText
) {

    class Default(messageRes: Int?, labelRes: Int?, buttonTextRes: Int?, secondaryButtonRes: Int?, subtitleText: SubtitleText) :
        ConsentRequestState(messageRes, labelRes, buttonTextRes, secondaryButtonRes, false, subtitleText)

    class Expanded(messageRes: Int?, labelRes: Int?, buttonTextRes: Int?, secondaryButtonRes: Int?, subtitleText: SubtitleText) :
        ConsentRequestState(messageRes, labelRes, buttonTextRes, secondaryButtonRes, false, subtitleText)

    /** A screen's subtitle: HTML whose links name LinkActions. */
    class SubtitleText(private val html: String) {

        /** The text with its links, read in the HtmlCompat mode [textStyle]. */
        fun toSpanned(textStyle: Int): Spanned = HtmlCompat.fromHtml(html, textStyle)
    }
}
