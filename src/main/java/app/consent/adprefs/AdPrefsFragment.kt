/*
 * Shows the ad preferences screen: a toolbar, a list of purposes with switches, a progress
 * indicator and two exit buttons. onViewCreated binds the views and fills the list through a
 * PurposesAdapter backed by the same PurposesViewModel. It also subscribes to that view model's
 * LiveData, so events, finish requests, highlights and loading state reach the screen. Button
 * clicks go back into the view model, either directly or through ConsentClickListener and
 * DialogClickListener, which both read this fragment's viewModel.
 */
package app.consent.adprefs

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import utils.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import ads.analytics.stability.ViewModelFactoryProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.consent.adprefs.AdPrefsViewModelFactory as j
import appbar.addBottomLine
import base.BaseFragment as ViewModelFragment
import com.lorrafen.sudoku.match.R
import common.PurposeItemDecoration
import common.ScreenEvent
import ui.binding.RecyclerScreenBinding
import statusbar.setGreyStatusBar
import utils.FragmentViewBindingDelegate

class AdPrefsFragment(
    private val viewModelFactory: j
) : ViewModelFragment<PurposesViewModel>(
    R.layout.eb_consent_ad_prefs_fragment
) {

    /** The view model factory of a fragment (ViewModelFactoryProvider's last kind): [viewModelFactory]. */
    @JvmField
    val dependencies: (AdPrefsFragment) -> ViewModelProvider.Factory = { viewModelFactory }

    /**
     * The store and creation extras come from this fragment, and the ViewModel is built with
     * viewModelFactory (through ViewModelFactoryProvider's last kind) on first access of viewModel.
     */
    override val viewModel: PurposesViewModel by run {
        // The owner is this fragment itself; wrapping it in a lazy lets the store lambda and
        // ViewModelOwnerCreationExtras share the same owner.
        val ownerLazy = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        createViewModelLazy(
            PurposesViewModel::class,
            { ownerLazy.value.viewModelStore },
            ViewModelOwnerCreationExtras(ownerLazy),
            { ViewModelFactoryProvider(this, 1)() as ViewModelProvider.Factory }
        )
    }

    /**
     * Lazy view binding.
     */
    internal val binding: RecyclerScreenBinding by FragmentViewBindingDelegate(this, AdPrefsBindingFactory, null)

    /**
     * Adapter of the list view.
     */
    internal lateinit var listAdapter: PurposesAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setGreyStatusBar(null)
        // binding is first read here, after super.onViewCreated, when the fragment's view exists.
        with(binding) {
            toolbar.apply {
                setTitle(R.string.eb_consent_ad_prefs_action_bar_title)
                setNavigationOnClickListener { requireActivity().finish() }
                addBottomLine()
            }

            // listAdapter is assigned before any observer is added, so the highlight observer
            // below never reads the lateinit property before it is set.
            listAdapter = PurposesAdapter(viewModel)
            with(list) {
                adapter = listAdapter
                layoutManager = LinearLayoutManager(
                    context, RecyclerView.VERTICAL, false
                )
                addItemDecoration(
                    PurposeItemDecoration(
                        this.context,
                        setOf(1, 3, 4, 5, 6)
                    )
                )
                // This tells RecyclerView that changes to the items do not change the list's own
                // size.
                setHasFixedSize(true)
                (itemAnimator as SimpleItemAnimator).apply {
                    // The cast assumes the list still has an item animator that is a
                    // SimpleItemAnimator, as RecyclerView's default one is. Turning off change
                    // animations stops a rebound row from cross-fading when its switches or expand
                    // state change.
                    supportsChangeAnimations = false
                }
            }

            // Observers are tied to viewLifecycleOwner, so they are removed when the view is
            // destroyed and not added twice when it is recreated. Only FbDeclineReason events are
            // acted on; all others are ignored.
            viewModel.events.observe(
                viewLifecycleOwner
            ) { event ->
                if (event is ScreenEvent.FbDeclineReason) {
                    // The OK button hands control to DialogClickListener, which decides whether to
                    // save and exit.
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.eb_consent_support_internal_error_title)
                        .setMessage(R.string.eb_consent_facebook_disabled_desc)
                        .setPositiveButton(R.string.eb_consent_button_ok, DialogClickListener(this@AdPrefsFragment))
                        .show()
                }
            }

            viewModel.adPrefsFinish.observe(
                viewLifecycleOwner
            ) {
                // A false value is ignored; only true closes the activity.
                if (it) {
                    requireActivity().finish()
                }
            }

            viewModel.highlightUnlikedPurposes.observe(
                viewLifecycleOwner
            ) { unlikedPurposeIds ->
                listAdapter.highlight(unlikedPurposeIds)
            }

            viewModel.loading.observe(
                viewLifecycleOwner
            ) { loading ->
                progressBar.isVisible = loading
            }

            header.apply {
                acceptAllAndExit.setOnClickListener { viewModel.acceptAllAndExit() }
                // Accept-all calls the view model at once. Save-and-exit goes through
                // ConsentClickListener, which may ask for the decline-reason dialog before saving.
                saveAndExit.setOnClickListener(ConsentClickListener(this@AdPrefsFragment))
            }
        }
    }

    companion object
}
