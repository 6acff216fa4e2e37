/*
 * Sends WebView downloads whose MIME type is exactly application/pdf to
 * BrowserFragment.openExternalLink; null URLs and every other type are ignored.
 */
package browser

import android.webkit.DownloadListener

class PdfDownloadListener(
    private val fragment: BrowserFragment
) : DownloadListener {

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        if (url == null) return
        if (mimetype == MIME_TYPE) {
            fragment.openExternalLink(url)
        }
    }

    private companion object {
        private const val MIME_TYPE = "application/pdf"
    }
}
