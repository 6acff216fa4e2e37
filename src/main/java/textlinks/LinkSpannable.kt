package textlinks

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

/** [source] with each link's tap handed to [onClick] with the link's target, not opened. */
class LinkSpannable(source: Spanned, onClick: (String) -> Unit) : SpannableString(source) {

    init {
        for (link in getSpans(0, length, URLSpan::class.java)) {
            val start = getSpanStart(link)
            val end = getSpanEnd(link)
            removeSpan(link)
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick(link.url)
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
