/*
 * Decides what the consent screen shows and where ConsentRouter navigates. start logs the mode,
 * notifies the manager and, when allowed, starts an app update flow that shows Loading. It then
 * either posts a fixed step for the forced modes or waits for the manager's first request state. A
 * step that arrives while Loading is shown is held in currentState until a back press or the
 * update result applies it; otherwise it is posted and navigated to at once.
 */
package com.lorrafen.consent2.ui.consent

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.lorrafen.consent2.ui.base.navigation.LinkAction
import config.RemoteConfig
import consent2.ConsentManagerImpl
import consent2.ConsentScreenState
import consentflow.ConsentMode
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import synclog.SyncLoggerHolder
import navigation.AdsFlowType
import navigation.ConsentFlowType
import resource.ResourceProvider
import router.ConsentRouter
import screen.ConsentScreen
import app.update.AppUpdateModule as AppUpdateManager
import updatestate.UpdateStatus
import java.util.logging.Level

internal class ConsentViewModel(
    private val navigator: ConsentRouter,
    val mode: ConsentMode,
    private val consentManager: ConsentManagerImpl,
    private val resourceProvider: ResourceProvider,
    val remoteConfig: RemoteConfig
) : ViewModel() {

    /**
     * Set by ConsentActivity in onCreate before start is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resultLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * Holds a step that arrived while Loading was shown; onBackPressed applies it later. It is
     * assigned only from subscribeToConsentNavigation, and a deferred consent step is cleared once
     * applied.
     */
    private var currentState: ConsentState? = null

    /**
     * Written only with postValue, so changes reach observers later on the main thread, and value
     * can still hold the previous state right after a post.
     */
    val stateLiveData = MutableLiveData<ConsentState>()
    /**
     * Equal consecutive states are dropped: object states match themselves, and ShowConsent
     * matches another with the same requestState.
     */
    val state: LiveData<ConsentState> = stateLiveData.distinctUntilChanged()

    /**
     * Clearing the back stack and posting Idle makes the activity finish.
     */
    fun reset() {
        navigator.backStack.clear()

        stateLiveData.postValue(ConsentState.Idle)
    }

    /**
     * Example: the update flow posted Loading, then the manager reported SHOW_ADS_CONSENT, which
     * was held. The update result calls this and shows AdsConsent with navigation. A held Idle
     * resets; with nothing held, a displayed Loading becomes Hidden.
     */
    fun onBackPressed() {
        when (currentState) {
            is ConsentState.ShowConsent -> {
                showConsentStep((currentState as ConsentState.ShowConsent).requestState, mayNavigate = true)
                currentState = null
            }
            ConsentState.Idle -> {
                reset()
            }
            ConsentState.Loading, null -> {
                if (stateLiveData.value == ConsentState.Loading) {
                    stateLiveData.postValue(ConsentState.Hidden)
                }
            }
            ConsentState.Hidden -> {
                // do nothing
            }
        }
    }

    /** The update flow's result (com.adjust.sdk.SwitchedCallback), whatever its outcome: like a back press. */
    fun handleActivityResult() = onBackPressed()

    /**
     * SHOW_EASY_CONSENT opens EasyConsent(0); every other state opens AdsConsent. Without
     * mayNavigate only the state is posted.
     */
    private fun showConsentStep(consentScreenState: ConsentScreenState,
                                mayNavigate: Boolean) {
        stateLiveData.postValue(ConsentState.ShowConsent(consentScreenState))

        if (mayNavigate) {
            val screen = when (consentScreenState) {
                ConsentScreenState.SHOW_EASY_CONSENT -> ConsentScreen.EasyConsent(0)
                else -> ConsentScreen.AdsConsent
            }

            navigator.navigateTo(screen)
        }
    }

    fun start(mayNavigate: Boolean) {
        val appLogger = SyncLoggerHolder.appLogger
        val level = Level.CONFIG
        if (appLogger.isEnabled) {
            appLogger.logger.log(level, "[ConsentViewModel] start flow with mode=$mode")
        }

        // Only tells the manager the flow started; nothing here waits for it.
        viewModelScope.launch {
            consentManager.onConsentFlowStarted()
        }

        // The update flow starts only when navigation is allowed and the status is not NO_UPDATE.
        // Loading is posted first, so a step that arrives meanwhile is held.
        if (mayNavigate && AppUpdateManager.getInstance().state.status != UpdateStatus.NO_UPDATE) {
            stateLiveData.postValue(ConsentState.Loading)
            viewModelScope.launch {
                AppUpdateManager.getInstance().startUpdateFlow(resultLauncher)
            }
        }

        // NORMAL and FORCED wait for the manager's request state; every other mode posts a fixed
        // step and, when allowed, opens its screen directly.
        when (mode) {
            ConsentMode.NORMAL -> {
                viewModelScope.launch {
                    subscribeToConsentNavigation(mayNavigate)
                }
            }
            ConsentMode.FORCED -> {
                subscribeToConsentNavigation(mayNavigate)
            }
            ConsentMode.ADS_FORCED -> {
                stateLiveData.postValue(ConsentState.ShowConsent(ConsentScreenState.SHOW_ADS_CONSENT))

                if (mayNavigate) {
                    navigator.openAdsConsent(AdsFlowType.DEFAULT)
                }
            }
            ConsentMode.EASY_FORCED -> {
                stateLiveData.postValue(ConsentState.ShowConsent(ConsentScreenState.SHOW_EASY_CONSENT))

                if (mayNavigate) {
                    navigator.openEasyConsent(ConsentFlowType.DEFAULT)
                }
            }
            ConsentMode.EASY_FORCED_NEW -> {
                stateLiveData.postValue(ConsentState.ShowConsent(ConsentScreenState.SHOW_EASY_CONSENT))

                if (mayNavigate) {
                    navigator.openEasyConsent(ConsentFlowType.NEW_LINK)
                }
            }
            ConsentMode.EASY_TERMS_FORCED -> {
                stateLiveData.postValue(ConsentState.ShowConsent(ConsentScreenState.SHOW_EASY_CONSENT))

                if (mayNavigate) {
                    // run gives access to the action's titleResId and url.
                    LinkAction.UrlAction.open_terms_url.run {
                        navigator.openUrl(
                            title = resourceProvider.localize(titleResId),
                            url = url
                        )
                    }
                }
            }
            ConsentMode.PRIVACY_SETTINGS -> {
                // Posts whatever step the manager currently reports, not a fixed one.
                stateLiveData.postValue(ConsentState.ShowConsent(consentManager.getConsentStep()))

                if (mayNavigate) {
                    navigator.openPrivacySettings()
                }
            }
            ConsentMode.EASY_PRIVACY_FORCED -> {
                stateLiveData.postValue(ConsentState.ShowConsent(ConsentScreenState.SHOW_EASY_CONSENT))

                if (mayNavigate) {
                    LinkAction.UrlAction.open_privacy_url.run {
                        navigator.openUrl(
                            title = resourceProvider.localize(titleResId),
                            url = url
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the first value of the stream is taken, and await rethrows any stream error, including
     * firstOrError's error on an empty stream. FINISH resets the flow and any other state is
     * shown; in either case, if Loading is the current value, the outcome is held in currentState
     * instead.
     */
    private fun subscribeToConsentNavigation(mayNavigate: Boolean) {
        viewModelScope.launch {
            val requestState: ConsentScreenState =
                consentManager.requestStateStream.distinctUntilChanged().firstOrError().await()

            if (requestState != ConsentScreenState.FINISH) {
                if (stateLiveData.value == ConsentState.Loading) {
                    currentState = ConsentState.ShowConsent(requestState)
                } else {
                    showConsentStep(requestState, mayNavigate)
                }
            } else {
                if (stateLiveData.value == ConsentState.Loading) {
                    currentState = ConsentState.Idle
                } else {
                    reset()
                }
            }
        }
    }
}
