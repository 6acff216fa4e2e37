/*
 * Shows a consent screen in a scrollable layout and lets the view model drive it. Clicks on the
 * confirm button and the toolbar are wired to listeners, and the state LiveData is rendered for as
 * long as the view lifecycle lasts. While the fragment is started, a scroll listener keeps the up
 * and down indicators and a bottom spacer matched to where the content can still scroll.
 */
package app.consent.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import consent.callbacks.BatchCallbackFunction
import androidx.core.widget.NestedScrollView
import app.ads.dispatch.ScrollChangeLambda
import app.rate.ConsentLambda
import base.BaseFragment
import ui.binding.ScrollableFormBinding as EbConsentRequestFragmentBinding
import com.lorrafen.sudoku.match.R
import display.CutoutUtils
import android.text.method.LinkMovementMethod as ClickableMovementMethod
import utils.FragmentViewBindingDelegate

/**
 * Base fragment for consent request screens backed by a [BaseConsentRequestViewModel].
 */
internal abstract class ConsentRequestFragment : BaseFragment<BaseConsentRequestViewModel>() {

    /**
     * [EbConsentRequestFragmentBinding] instance scoped to fragment.
     */
    val binding by FragmentViewBindingDelegate(this, EbConsentRequestFragmentBinding::bind, null)

    /**
     * Created once per fragment, attached in onStart and detached in onStop, so scroll events
     * reach the fragment only while it is started.
     */
    private val scrollListener: NestedScrollView.OnScrollChangeListener = ScrollChangeLambda(this, 12)

    abstract override val viewModel: BaseConsentRequestViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater
            .inflate(R.layout.eb_consent_request_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The cutout mode is disabled here as well as in onViewCreated, so it is applied again
        // each time the screen comes back to the foreground.
        CutoutUtils.disableCutoutMode(requireActivity(), null)
    }

    override fun onStart() {
        super.onStart()
        // start listening scroll events to keep scroll indicators up to date
        binding.scroll.setOnScrollChangeListener(scrollListener)
    }

    override fun onStop() {
        binding.scroll.stopNestedScroll()
        // The null is cast so the call resolves to NestedScrollView's own listener overload and
        // not the View one, which would otherwise make the call ambiguous.
        binding.scroll.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CutoutUtils.disableCutoutMode(requireActivity(), null)
        binding.positiveAction.setOnClickListener(PositiveActionClickListener(this, 1))
        binding.toolbar.setNavigationOnClickListener(NavigateBackClickListener(this, 1))
        binding.message.apply {
            // With saving off, the message is not restored from saved view state and always comes
            // from the rendered state; LinkMovementMethod makes links in the text tappable.
            isSaveEnabled = false
            movementMethod = ClickableMovementMethod.getInstance()
        }
        val render = ConsentLambda(this, 2)
        // Observing with viewLifecycleOwner stops rendering once the view is destroyed, so the
        // binding of a dead view is never touched.
        viewModel.state.observe(
            viewLifecycleOwner,
            { render(it) }
        )
    }

    /** A link of the screen's text was tapped; [state] is the one shown. */
    fun onLinkClick(url: String, state: ConsentRequestState) = BatchCallbackFunction(viewModel, 3)(url)

    fun onSecondaryButtonClick() = viewModel.onSecondaryAction()

    /**
     * Updates scroll indicators visibility.
     */
    fun updateScrollIndicators() {
        // For example, content shorter than the scroll view returns false for both directions,
        // which hides both indicators and the spacer; scrolled to the middle, both indicators and
        // the spacer show.
        binding.scroll.let { scroll ->
            val scrollUpVisible = scroll.canScrollVertically(-1)
            val scrollDownVisible = scroll.canScrollVertically(1)
            binding.scrollIndicatorUp.isVisible = scrollUpVisible
            binding.scrollIndicatorDown.isVisible = scrollDownVisible
            binding.scrollContentBottomExtraSpace.isVisible = (scrollUpVisible || scrollDownVisible)
        }
    }
}
