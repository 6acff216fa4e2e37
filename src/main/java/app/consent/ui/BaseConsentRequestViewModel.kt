/*
 * Gives consent-screen view models shared behaviour. It collects the consent manager's step stream
 * for the whole life of the view model and passes each step to onStateChanged, which closes the
 * screen on FINISH. Subclasses publish what the screen shows through mutableState, supply the
 * confirm handler, and may supply a secondary handler.
 */
package app.consent.ui

import androidx.annotation.CallSuper
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import consent2.ConsentManagerImpl
import consent2.ConsentScreenState
import logging.AppLogger as ConsentLogger
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import navigation.NavigationTarget
import navigation.Navigator
import resource.ResourceProvider

internal abstract class BaseConsentRequestViewModel(
    navigator: Navigator,
    protected val resourceProvider: ResourceProvider,
    protected val consentManager: ConsentManagerImpl,
    protected val consentLogger: ConsentLogger,
    protected val savedState: SavedStateHandle
) : BaseViewModel<NavigationTarget>(navigator), LinkClickHandler {
    /**
     * Only subclasses write to this; views observe the same object through state, which is
     * read-only.
     */
    protected val mutableState = MutableLiveData<ConsentRequestState>()
    val state: LiveData<ConsentRequestState> = mutableState

    init {
        // Running in viewModelScope ends the collection when the view model is cleared; hide()
        // stops collectors from casting the stream back to the subject and pushing steps into it.
        viewModelScope.launch {
            consentManager.stepSubject
                .hide()
                .asFlow()
                .collect { step -> onStateChanged(step) }
        }
    }

    /** How the screen's HTML texts are read (an HtmlCompat mode). */
    val textStyle = HtmlCompat.FROM_HTML_MODE_COMPACT

    abstract fun observeState()

    /** The confirm button. */
    abstract fun onPositiveAction()

    /** The second button, on screens that show one. */
    open fun onSecondaryAction() {}

    /**
     * Receives every consent state; closes the screen once [ConsentScreenState.FINISH] is reached.
     */
    @CallSuper
    open fun onStateChanged(state: ConsentScreenState) {
        // Overrides must call super, as @CallSuper requires, or reaching FINISH would no longer
        // close the screen.
        if (state == ConsentScreenState.FINISH) {
            // The view model is marked inactive before the navigator closes the screen.
            isActive = false
            navigator.close()
        }
    }

    open fun onReset() {}

    /**
     * Left empty, so a back press has no effect on consent screens.
     */
    override fun onBackPressed() {}
}
