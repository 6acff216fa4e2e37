/*
 * Shows privacy settings in a WebView. The view binding comes from PrivacySettingsBinder and is
 * torn down by WebViewDestroyer, and the view model is scoped to this fragment. onViewCreated
 * wires up the toolbar back action and a page-finished handler, then observes the view model's
 * LiveData through the callback classes. A load starts when loadUrlEvent reaches ActionLambda kind
 * 0, which arms a timeout and loads the URL; onPageFinished cancels that timeout and marks the
 * page Loaded unless an error was already recorded.
 */
package consent.callbacks

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import utils.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import animation.AnimationsHelper
import app.lifecycle.DelegatingLifecycleOwner
import app.lifecycle.LifecycleOwnerHolder
import app.toolbar.enableEdgeToEdge
import app.ui.WindowInsetsHelper
import utils.FragmentViewBindingDelegate
import com.lorrafen.sudoku.match.R
import consent.base.BaseConsentFragment
import ui.binding.WebProgressBinding
import synclog.SyncLoggerHolder
import java.util.logging.Level

class PrivacySettingsFragment(
    val navigator: PrivacySettingsNavigator,
    val settingsStore: AnimationsHelper,
) : BaseConsentFragment<PrivacySettingsViewModel>(R.layout.eb_consent_privacy_settings_fragment) {

    var dialog: AlertDialog? = null

    /**
     * The delegate creates the binding with the shared binder and passes it to WebViewDestroyer
     * when it is released, so the WebView is cleared and destroyed together with the view.
     */
    val binding: WebProgressBinding by FragmentViewBindingDelegate(
        this,
        PrivacySettingsBinder.BIND,
        WebViewDestroyer(),
    )

    /**
     * FunctionLambda kind 0 returns this fragment, so the fragment itself owns the view-model
     * store. The owner is resolved lazily and without synchronization, so it is first read on the
     * thread that first accesses it.
     */
    @Suppress("UNCHECKED_CAST")
    override val viewModel: PrivacySettingsViewModel by run {
        val factoryProducer = ViewModelFactoryLambda(this, 0)
        val ownerProducer = FunctionLambda(this, 0)
        val owner = lazy(LazyThreadSafetyMode.NONE, ProviderLambda(ownerProducer, 0))
        createViewModelLazy(
            PrivacySettingsViewModel::class,
            ViewModelStoreLambda(owner, 0) as () -> ViewModelStore,
            ViewModelExtrasLambda(owner) as () -> CreationExtras,
            factoryProducer as () -> ViewModelProvider.Factory,
        )
    }

    @Suppress("UNCHECKED_CAST")
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.apply(this.requireActivity(), null)

        binding.toolbar.also { toolbar ->
            toolbar.setNavigationOnClickListener {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                    viewModel.checkBrowserState()
                } else {
                    viewModel.onLeaveScreenEvent()
                }
            }
            toolbar.enableEdgeToEdge()
        }

        binding.webView.also { webView ->
            webView.settings.also { settings ->
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                // JavaScript stays enabled and caching is off, so each load fetches the page
                // again.
                settings.javaScriptEnabled = true
            }

            webView.webViewClient = object : BaseWebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)

                    val viewModel = this@PrivacySettingsFragment.viewModel
                    // Cancels the timeout job started by ActionLambda kind 0, so a finished page
                    // is not later treated as timed out.
                    viewModel.loadTimeoutJob?.cancel(null)
                    val pageState = viewModel.pageState
                    // An Error state is kept; only a non-error state is changed to Loaded.
                    if (pageState.value !is PageState.Error) {
                        pageState.value = PageState.Loaded
                    } else {
                        val log = SyncLoggerHolder.log
                        if (log.enabled) {
                            log.logger.log(
                                Level.CONFIG,
                                "PrivacySettingsViewModel can't change state: browser finished load url with error",
                            )
                        }
                    }
                }
            }
        }

        // Each observer is tied to viewLifecycleOwner, so callbacks stop when the view is
        // destroyed, before the binding is released.
        viewModel.uiState.observe(viewLifecycleOwner,
            UiStateLambda(this, 0) as (Any?) -> Unit
        )
        viewModel.navigationEvent.observe(
            viewLifecycleOwner,
            NavigationLambda(this, 0) as (Any?) -> Unit
        )
        // This observer is attached through a wrapping lifecycle owner that holds
        // viewLifecycleOwner.
        viewModel.navigationEvent.observe(
            DelegatingLifecycleOwner(LifecycleOwnerHolder(viewLifecycleOwner)),
            NavigationEventLambda(this, 0) as (Any?) -> Unit
        )
        // Each URL event arrives as a Pair of the URL and its headers and goes to ActionLambda
        // kind 0.
        viewModel.loadUrlEvent.observe(viewLifecycleOwner,
            ActionLambda(this, 0) as (Any?) -> Unit
        )
        // Back events take the same go-back-or-leave path as the toolbar button, through
        // BranchLambda kind 0.
        viewModel.backEvent.observe(viewLifecycleOwner,
            BranchLambda(this, 0) as (Any?) -> Unit
        )

    }

    override fun onResume() {
        super.onResume()

        // Keeps the WebView's paused state matched to the fragment's: resumed here and paused in
        // onPause.
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()

        binding.webView.onPause()
    }

    companion object
}
