package testing

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import java.io.IOException
import java.net.URI
import java.net.HttpURLConnection
import java.net.URL

import kotlin.concurrent.thread

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView

/**
 * Stands in for the device's WebView, which Robolectric has none of (robolectric.properties installs
 * it): a web page that the program loads is fetched from its server with the request's headers on a
 * thread of its own, and then the page's client hears what a WebView tells it: the page started and
 * finished, an HTTP error, or the main frame's connection error; a redirect to another scheme goes
 * to the client's shouldOverrideUrlLoading, and content that is no web page (a PDF) to the download
 * listener. WebView.getTitle gives the title of the page on show, [clickLink] taps its links.
 */
@Implements(WebView::class)
class WebViewDevice : ShadowWebView() {

    @RealObject
    private lateinit var view: WebView

    /** The title of the page on show (null before one, or after a failed load). */
    @Volatile
    private var pageTitle: String? = null

    @Implementation
    override fun getTitle(): String? = pageTitle

    /** The page on show, as its server gave it. */
    @Volatile
    private var pageBody = ""

    /**
     * The user taps the page's link [text]: its target goes to the client's shouldOverrideUrlLoading,
     * and is loaded unless the client takes it. False when the page has no such link.
     */
    fun clickLink(text: String): Boolean {
        val href = Regex("<a href=\"([^\"]*)\">\\Q$text\\E</a>").find(pageBody)?.groupValues?.get(1) ?: return false
        val target = URI(lastLoadedUrl).resolve(href.replace("&amp;", "&")).toString()
        if (webViewClient?.shouldOverrideUrlLoading(view, Request(target)) != true) view.loadUrl(target)
        return true
    }

    @Implementation
    override fun loadUrl(url: String) = loadUrl(url, emptyMap())

    @Implementation
    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>?) {
        super.loadUrl(url, additionalHttpHeaders)
        if (url.startsWith("http")) fetch(url, additionalHttpHeaders.orEmpty())
    }

    @Implementation
    override fun reload() {
        super.reload()
        lastLoadedUrl?.let { fetch(it, lastAdditionalHttpHeaders.orEmpty()) }
    }

    private class Page(val code: Int, val type: String, val location: String?, val body: String)

    private fun fetch(url: String, headers: Map<String, String>) {
        val main = Handler(Looper.getMainLooper())
        thread(isDaemon = true) {
            val page = try {
                (URL(url).openConnection() as HttpURLConnection).run {
                    instanceFollowRedirects = false
                    connectTimeout = 5000
                    readTimeout = 30000
                    headers.forEach { (name, value) -> setRequestProperty(name, value) }
                    val body = (if (responseCode >= 400) errorStream else inputStream)?.bufferedReader()?.readText().orEmpty()
                    Page(responseCode, contentType.orEmpty(), getHeaderField("Location"), body)
                }
            } catch (e: IOException) {
                null
            }
            main.post { deliver(url, page) }
        }
    }

    private fun deliver(url: String, page: Page?) {
        val client = webViewClient ?: WebViewClient()
        val request = Request(url)
        if (page?.location != null) {
            val target = Request(URI(url).resolve(page.location).toString())
            if (!client.shouldOverrideUrlLoading(view, target)) view.loadUrl(target.url.toString())
            return
        }
        if (page != null && !page.type.startsWith("text/html")) {
            downloadListener?.onDownloadStart(url, "", "", page.type.substringBefore(';'), page.body.length.toLong())
            return
        }
        client.onPageStarted(view, url, null)
        if (page == null) {
            pageTitle = null
            pageBody = ""
            client.onReceivedError(view, request, object : WebResourceError() {
                override fun getErrorCode() = WebViewClient.ERROR_CONNECT
                override fun getDescription() = "net::ERR_CONNECTION_REFUSED"
            })
        } else {
            if (page.code >= 400) {
                client.onReceivedHttpError(view, request, WebResourceResponse(page.type, "utf-8", page.code, "Error", emptyMap(), null))
            }
            pageBody = page.body
            pageTitle = Regex("<title>(.*?)</title>").find(page.body)?.groupValues?.get(1)
            pushEntryToHistory(url)
        }
        client.onPageFinished(view, url)
    }

    private class Request(private val address: String) : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(address)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
