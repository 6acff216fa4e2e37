/*
 * Hosts a WebView that shows one configured URL and keeps a toolbar, progress bar and error panel
 * in step with the view model's BrowserState. The view model starts in Loading, and the state
 * observer turns that into a loadUrl call. After that, finished page loads move the state to
 * Loaded, PDF downloads go out through openExternalLink, and retry events reload the page. The
 * fragment and its view model both set the same MutableLiveData directly, which LiveData only
 * allows on the main thread.
 */
package browser

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import ads.analytics.stability.TaskDispatcher
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import ui.binding.WebViewBinding as EbConsentBrowserFragmentBinding
import com.lorrafen.sudoku.match.R
import consentconfig.BrowserConfig
import synclog.SyncLoggerHolder
import utils.FragmentViewBindingDelegate as ViewBindingDelegate
import java.util.logging.Level
import livedata.debounce
import navigation.Navigator
import resource.ResourceProvider
import ui.setupWindow
import widgets.styleToolbar

class BrowserFragment(
    val navigator: Navigator,
    val resourceProvider: ResourceProvider,
    private val config: BrowserConfig
) : BaseFragment<BrowserViewModel>(R.layout.eb_consent_browser_fragment) {

    /**
     * The lambda gives the delegate a teardown for the binding that destroys its WebView.
     */
    internal val binding by ViewBindingDelegate(this, EbConsentBrowserFragmentBinding::bind) {
        it.webview.destroy()
    }

    /**
     * The viewModels delegate keeps one instance per fragment, so a recreated view sees the same
     * URL, title and state.
     */
    override val viewModel by viewModels<BrowserViewModel> {
        BrowserViewModelFactory(config.url, config.title, navigator, resourceProvider)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupWindow(requireActivity(), null)
        // Back steps through the page's history, then closes the browser (TaskDispatcher's kind 2).
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { TaskDispatcher(this@BrowserFragment, 2)(null) }

        binding.toolbar.run {
            title = viewModel.title
            setNavigationOnClickListener {
                viewModel.goBack()
            }
            styleToolbar(this)
        }

        binding.errorContent.retryAction.setOnClickListener {
            viewModel.retry()
        }

        // Text zoom is pinned at 100 percent, and JavaScript, including script-opened windows, is
        // enabled for the loaded page.
        binding.webview.settings.run {
            setTextZoom(100)

            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
        }

        // Restores the page history that onSaveInstanceState wrote into the same bundle.
        if (savedInstanceState != null) {
            binding.webview.restoreState(savedInstanceState)
        }

        binding.webview.webViewClient = object : BrowserWebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                viewModel.state.apply {
                    val currentState = value
                    // A finished load switches the state to Loaded unless an Error is already set;
                    // that Error is kept and only logged, so a failed load keeps its error panel.
                    when (currentState) {
                        is BrowserState.Error -> {
                            val log = SyncLoggerHolder.logger
                            if (log.enabled) {
                                log.delegate.log(
                                    Level.CONFIG,
                                    "BrowserViewModel can't change state: browser finished load url with error"
                                )
                            }
                        }
                        else -> {
                            value = BrowserState.Loaded
                        }
                    }
                }
            }
        }

        binding.webview.setDownloadListener(PdfDownloadListener(this))

        // State changes pass through debounce before the UI reacts. Error hides the spinner and
        // shows the message, Loading shows the spinner and loads the URL, and any other state
        // hides both the spinner and the error panel.
        viewModel.stateData
            .debounce(lifecycleScope)
            .observe(viewLifecycleOwner) { state ->
                when (state) {
                    is BrowserState.Error -> {
                        binding.progressBar.hide()
                        binding.errorContent.errorMessage.text = state.message
                        binding.errorContent.root.visibility = View.VISIBLE
                    }
                    BrowserState.Loading -> {
                        binding.progressBar.show()
                        // Because the view model starts in Loading, the first page load happens
                        // here.
                        binding.webview.loadUrl(viewModel.url)
                    }
                    else -> {
                        binding.progressBar.hide()
                        binding.errorContent.root.visibility = View.GONE
                    }
                }
            }

        // A retry reloads the current page without setting the state back to Loading, so the
        // spinner is not shown again.
        viewModel.retryEvents.observe(viewLifecycleOwner) {
            binding.errorContent.root.visibility = View.GONE
            binding.webview.reload()
        }
    }

    /**
     * Opens the URL in another app through ACTION_VIEW. If no app can handle it, startActivity
     * throws and the exception is caught here, which shows NO_EXTERNAL_APP_FOUND. On success, a
     * PendingError becomes a shown Error with its resolved message, and any other state becomes
     * Loaded.
     */
    fun openExternalLink(url: String) {
        kotlin.runCatching {
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                startActivity(this)
            }
        }.onSuccess {
            viewModel.state.apply {
                val currentValue = value
                if (currentValue is BrowserState.PendingError) {
                    value = BrowserState.Error(
                        errorType = currentValue.errorType,
                        message = currentValue.resolveMessage()
                    )
                } else {
                    value = BrowserState.Loaded
                }
            }
        }.onFailure {
            viewModel.showError(ErrorType.NO_EXTERNAL_APP_FOUND)
        }
    }

    /**
     * The WebView pauses before the fragment does and resumes after it.
     */
    override fun onPause() {
        binding.webview.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webview.onResume()
    }

    /**
     * The WebView history goes into the bundle that onViewCreated restores from.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        binding.webview.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    companion object

}
