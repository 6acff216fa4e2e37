package app.consent.ui

import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import consent2.ConsentManagerImpl
import consent2.ConsentScreenState
import consentlog.ConsentLogger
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
) : BaseViewModel<NavigationTarget>(navigator) {
    protected val mutableState = MutableLiveData<ConsentRequestState>()
    val state: LiveData<ConsentRequestState> = mutableState

    init {
        // Collection runs in viewModelScope, so it stops when the ViewModel is cleared.
        viewModelScope.launch {
            consentManager.stepSubject
                .asObservable()
                .asFlow()
                .collect { step -> onStateChanged(step) }
        }
    }

    abstract fun observeState()

    /**
     * Receives every consent state; closes the screen once [ConsentScreenState.FINISH] is reached.
     */
    @CallSuper
    open fun onStateChanged(state: ConsentScreenState) {
        // Subclasses must call super, or FINISH would no longer mark the model inactive and close
        // the screen.
        if (state == ConsentScreenState.FINISH) {
            // Marked inactive before closing.
            isActive = false
            navigator.close()
        }
    }

    open fun onReset() {}

    /**
     * Left empty, so back presses are ignored on consent screens.
     */
    override fun onBackPressed() {}
}
