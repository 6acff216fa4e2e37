package consent.callbacks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import analytics.Analytics

import app.consent.ccpa.CcpaState
import app.device2.AdDeviceInfo

import base.BaseViewModel

import com.lorrafen.analytics.event.Event
import com.lorrafen.sudoku.match.R

import consent.base.BaseConsentFragment.Presenter

import ets.EtsController

import identification.SyncApi

import io.reactivex.Completable

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import region.RegionInfo
import region.RegionValue


/**
 * The privacy settings: the consent server's page ([url]) loaded with the headers of
 * PrivacyHeadersBuilder (who the user is, the region, LAT, the CCPA choice), each load given 10 s
 * (then error 408: a dialog, and the screen is left); in California the CCPA switch bar; the page's
 * link to the app's restart deeplink deletes the user's data.
 */
class PrivacySettingsViewModel(private val deps: PrivacySettingsNavigator) : BaseViewModel<Any>(deps), Presenter {

    private val module = deps.consent

    val url: String = RegionInfo.serverUrl() + "/privacy_settings"

    val title: String = deps.context.getString(R.string.eb_consent_privacy_settings_title)

    /** What the headers read: the app, the user's ids, the region, the device, the consent. */
    val appInfo: PrivacySettingsNavigator
        get() = deps
    val identity: SyncApi = SyncApi.get()
    val regionProvider = RegionProvider()
    val deviceInfo = AdDeviceInfo(deps.context)
    val consent = PrivacyConsent()

    val instanceId: String
        get() = identity.installationIdProvider.getInstallationId()

    /** The installation id and the headers, once read; each loads the page. */
    val pageData = MutableLiveData<Pair<String, Map<*, *>>>()
    val loadUrlEvent: LiveData<Pair<String, Map<*, *>>> = pageData.map { url to it.second }

    val pageState = MutableLiveData<PageState>(PageState.Loading)
    val uiState = MutableLiveData(switchState())
    val navigationEvent = MutableLiveData<PrivacyNavigation>()
    val backEvent = MutableLiveData<Unit>()

    /** The running page load's 10 s limit. */
    var loadTimeoutJob: Job? = null

    /** Whether the deletion of the user's data is asked and its event not yet sent. */
    var userDataDeletionPending = false
    val eventTracker = EventTracker()
    val systemServices: PrivacySettingsNavigator
        get() = deps

    init {
        load()
    }

    private fun load() {
        viewModelScope.launch { PrivacySettingsLoader(this@PrivacySettingsViewModel).load() }
    }

    private fun switchState() = State(module.ccpa.getValue().doNotSell, module.regions.getRegion() == RegionValue.US_CA)

    /** The page failed ([code]: an HTTP status, 408 for the timeout): a dialog tells so. */
    fun onLoadError(code: Int) {
        loadTimeoutJob?.cancel()
        pageState.value = PageState.Error(code)
        val state = switchState()
        uiState.value = State.Dialog(
            title, deps.context.getString(R.string.eb_consent_privacy_settings_error, code), state.switchBarEnabled, state.isDnsVisible
        )
    }

    /** The page went back in its history: that load gets its 10 s too. */
    fun checkBrowserState() {
        loadTimeoutJob = viewModelScope.launch { startLoadTimeoutNotify(this@PrivacySettingsViewModel) }
    }

    fun onLeaveScreenEvent() {
        navigationEvent.value = PrivacyNavigation.LEAVE
    }

    override fun onBackPressed() {
        backEvent.value = Unit
    }

    /** The switch bar: the user asks not to sell their data, or takes it back; the page loads anew with it. */
    override fun onActionClick() {
        module.ccpa.update(if (module.ccpa.getValue().doNotSell) CcpaState.OPTED_IN else CcpaState.OPTED_OUT)
        uiState.value = switchState()
        load()
    }

    /** The page asked to restart the app: the user's data is deleted here too, then the app's (ending it). */
    fun deleteUserData() {
        userDataDeletionPending = true
        viewModelScope.launch { UserDataDeleter(this@PrivacySettingsViewModel, "privacy_settings").delete() }
    }

    inner class RegionProvider {
        val region: RegionValue
            get() = module.regions.getRegion()
    }

    /** The consent the headers read, and the user data that the program keeps. */
    inner class PrivacyConsent {
        val ccpaState = Current { module.ccpa.getValue() }

        /** The analytics events stored for the event server. */
        val analytics = UserData { EtsController.instance?.storage?.repository?.removeOutdated(Long.MAX_VALUE) }

        /** The cross-promo campaigns' data: that module is not in this build, so it keeps none. */
        val campaigns = UserData { }
    }

    /** A value, read at each call. */
    class Current<T>(private val read: () -> T) {
        fun get(): T = read()
    }

    /** Data of the user that a module keeps, and how it is deleted. */
    class UserData(private val delete: () -> Unit) {
        fun deleteUserData(): Completable = Completable.fromAction(delete)
    }

    class EventTracker {
        /** The event "gdpr_user_data_deleted" with where the deletion was asked ([source]). */
        fun trackUserDataDeleted(source: String) = Analytics.send(Event.Builder("gdpr_user_data_deleted").param(source, "source").build())
    }

    companion object {
        /** Reports error 408 when the load started now has not finished in 10 s. */
        suspend fun startLoadTimeoutNotify(viewModel: PrivacySettingsViewModel) = LoadStartedTimeout(viewModel).onLoadStarted()
    }
}
