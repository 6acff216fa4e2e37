package app.consent.adprefs

import adprefs.AdPrefsMapper
import analytics.Analytics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.consent.adprefs.analytics.AdPrefsLogger
import app.consent.adprefs.navigation.AdPrefsNavigator
import app.consent.flow.GdprConsentDetails
import app.consent.flow.GdprConsentState

import base.BaseViewModel

import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import com.lorrafen.sudoku.match.R

import common.BaseListItem
import common.ScreenEvent
import config.RemoteConfig

import consent.callbacks.ConsentClickListener as ConsentActionListener

import consent2.ConsentManager
import consent2.ConsentManagerImpl

import device.DeviceRegion

import eprivacy.UsPrivacyValue

import java.util.logging.Level

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import navigation.AdsFlowType

import partners.Vendor

import preferences.AdPreferenceState

import resource.ResourceProvider

import screen.ConsentScreen

import synclog.SyncLoggerHolder

import ui.state.allAccepted

import vendorlist.ConsentScheduler
import vendorlist.VendorListData
import vendorlist.VendorListState
import vendorlist.VendorListUtils

import consent.analytics.ConsentInfoProvider

/**
 * The ad preferences: the vendor list's purposes with the user's choice for each, "accept all"
 * and "save and exit", which store the choice with its TC string in the consent module and end the
 * consent. Made for [fragment] (androidx.room.j kind 7's view model) from the consent module, opened
 * as [adsFlowType] says.
 */
class PurposesViewModel(
    private val fragment: AdPrefsFragment,
    private val consent: ConsentManager,
    val resourceProvider: ResourceProvider,
    val adsFlowType: AdsFlowType
) : BaseViewModel<Any>(AdPrefsNavigator(consent.router)) {

    /**
     * androidx.room.j's kind 7's form. The view model builds its navigator, dependencies and event
     * logger from [consent] as the other screens do, and maps the rows itself (generateListData),
     * so the ones that j hands in go unused.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        fragment: AdPrefsFragment,
        consent: ConsentManager,
        repository: AdPrefsDependencies,
        navigator: AdPrefsNavigator,
        resourceProvider: ResourceProvider,
        mapper: AdPrefsMapper,
        eventSink: Analytics,
        remoteConfig: RemoteConfig,
        adsFlowType: AdsFlowType
    ) : this(fragment, consent, resourceProvider, adsFlowType)

    /** The consent engine, which takes the choice. */
    val consentManager: ConsentManagerImpl = consent.engine

    val dependencies = AdPrefsDependencies(consent)

    /** The screen's events, with the consent module's region and GDPR choice. */
    val logger = AdPrefsLogger(ConsentInfoProvider(consent), Analytics)

    /** The same, under the names some listeners read. */
    val analytics: AdPrefsLogger
        get() = logger
    val reporter: AdPrefsLogger
        get() = logger

    /** The rows on show, and those the vendor list gave until they are shown. */
    var items: List<BaseListItem> = emptyList()
    var vendorList: List<BaseListItem> = emptyList()

    val vendorsReady = MutableStateFlow(false)
    val fetchInProgress = MutableStateFlow(true)
    val uiState = MutableStateFlow(AdPreferenceState.Loading)

    private val loadingData = MutableLiveData(true)
    val loading: LiveData<Boolean> = loadingData

    val mutableEvents = MutableLiveData<ScreenEvent>()
    val events: LiveData<ScreenEvent> = mutableEvents

    /** True once the choice is stored: the screen ends. */
    val adPrefsFinish = MutableLiveData<Boolean>()

    /** The ids of purposes that the user is shown again. */
    val highlightUnlikedPurposes = MutableLiveData<List<Int>>()

    /** The choice being made; there once the vendor list is in. */
    lateinit var adPrefsState: AdPrefsState

    /** The same, under the names some listeners read. */
    val remoteConfig: AdPrefsState
        get() = adPrefsState
    val consentSettings: AdPrefsState
        get() = adPrefsState

    /** Whether the buttons act: from when the list is shown until one of them has stored the choice. */
    var isActionEnabled = false

    /** Whether the dialog about a declined Firebase consent may show. */
    val canShowFbDeclineReason = true

    init {
        viewModelScope.launch(Dispatchers.Default) { fetchVendorList() }
    }

    /**
     * The rows for [vendorData]: the description, the "consent to all" card, each purpose with its
     * switch (its legitimate interest where a vendor claims one), the partners card. The choice
     * starts from the stored bits ([details]) when they are there, else from [state]: all on when
     * accepted, else every purpose off and every legitimate interest on.
     */
    @Suppress("UNUSED_PARAMETER")
    fun generateListData(
        vendorData: VendorListData,
        details: GdprConsentDetails,
        state: GdprConsentState,
        agapPartners: List<Vendor>,
        filter: (VendorListData.Vendor) -> Boolean,
        region: DeviceRegion,
        flowType: AdsFlowType
    ): List<BaseListItem> {
        val list = vendorData.copy(vendors = vendorData.vendors.filter(filter))
        val accepted = state == GdprConsentState.ACCEPTED
        val bits = ConsentScheduler().createVendorListState(list, accepted, true, accepted, true)
        details.vendorData?.let { stored ->
            for (id in 1..bits.purposes.length) {
                bits.purposes[id] = stored.consentPurposes[id]
                bits.legIntPurposes[id] = stored.standardPurposes[id]
            }
            for (id in 1..bits.vendors.length) {
                bits.vendors[id] = stored.consentVendors[id]
                bits.legIntVendors[id] = stored.standardVendors[id]
            }
        }
        adPrefsState = AdPrefsState(
            list,
            VendorListState.create(list.specVersion, list.vendorListVersion, bits.purposes, bits.legIntPurposes, bits.vendors, bits.legIntVendors),
            agapPartners,
            consent.ads.analyticsConsents()?.consents.orEmpty(),
            consent.settings.analyticsListVersion().get()
        )
        consentManager.gdprConsent.source = adPrefsState::vendorListState
        val legIntIds = list.vendors.flatMap { it.legIntPurposes }.map { it.id }.toSet()
        val purposes = list.purposes.map {
            PurposeItemData(false, bits.purposes[it.id], it.id in legIntIds, bits.legIntPurposes[it.id], PurposeData(it.id, it.name, it.description))
        }
        return listOf(AdPrefsDescriptionData, AdPrefsHeaderData(purposes.map { it.selected }.allAccepted()),
            AdPrefsLabelData(R.string.eb_consent_ad_prefs_purposes)) + purposes + AdPrefsFooterData
    }

    /** Shows the rows that the vendor list gave. */
    fun refreshList() {
        viewModelScope.launch(Dispatchers.Main) {
            items = vendorList
            isActionEnabled = true
            loadingData.value = false
            refresh()
        }
    }

    /**
     * Shows the rows anew after their state changed (app/action/ListenerAdapter kind 4 with its
     * list's commit, reached directly while ListenerAdapter waits on the areas of its other kinds).
     */
    fun refresh() {
        val adapter = fragment.listAdapter
        val list = items.toList()
        adapter.differ.submitList(list) { adapter.notifyItemRangeChanged(0, list.size) }
    }

    /**
     * Accepts every purpose and vendor and ends the consent (consent/callbacks/ConsentClickListener
     * kind 2 on the screen).
     */
    fun acceptAllAndExit() {
        ConsentActionListener(fragment, 2).onClick(fragment.requireView())
    }

    /**
     * Stores the choice on show: the vendors follow the purposes; all purposes on is ACCEPTED, none
     * REJECTED, some PARTIAL; then the screen ends.
     */
    fun saveAndExit() {
        if (!isActionEnabled) return
        isActionEnabled = false
        val state = adPrefsState
        state.applyPurposesToVendors()
        val on = state.purposeIds.count { state.purposeConsents()[it] }
        val gdprState = when (on) {
            state.purposeIds.size -> GdprConsentState.ACCEPTED
            0 -> GdprConsentState.REJECTED
            else -> GdprConsentState.PARTIAL
        }
        if (SyncLoggerHolder.log.isEnabled) {
            SyncLoggerHolder.log.logger.log(Level.CONFIG, "[AdPrefs] save: $gdprState, purposes ${state.purposeConsents()}")
        }
        consentManager.gdprConsent.prepareUpdate()
        val encoded = state.encoder().encode()
        consentManager.gdprConsent.update(gdprState, state.vendorListVersion, encoded.consentString, encoded.additionalConsent)
        consentManager.adsConsent.update(
            if (gdprState == GdprConsentState.REJECTED) UsPrivacyValue.REJECTED else UsPrivacyValue.ACCEPTED,
            state.adsPreferences()
        )
        consentManager.listeners.notifyChanged()
        state.commit()
        consentManager.onConsentUpdated()
        adPrefsFinish.value = true
    }

    /** Opens the list of the partners. */
    fun openPartners() = consent.router.navigateTo(ConsentScreen.Partners)

    /** The user objects to, or allows, the legitimate interest of [item]'s purpose. */
    fun onLegIntToggled(item: PurposeItemData, isChecked: Boolean) {
        item.legIntSelected = isChecked
        adPrefsState.legIntPurposes()[item.purposeData.id] = isChecked
        adPrefsState.setChanged(true)
    }

    /** "Learn more" opens or closes [item]'s description. */
    fun onLearnMoreClick(item: PurposeItemData) {
        item.isExpanded = !item.isExpanded
        refresh()
    }

    /** Opens or closes [item] as its learn-more link does (snackbar a_2's last kind); the rows bind PurposeItemClickListener. */
    fun onPurposeClicked(item: PurposeItemData?) {
        item?.let(::onLearnMoreClick)
    }

}

/** Opens the purposes with the ids [unliked], for the user to see them again. */
internal fun PurposesAdapter.highlight(unliked: List<Int>) {
    viewModel.items.filterIsInstance<PurposeItemData>().filter { it.purposeData.id in unliked }.forEach { it.isExpanded = true }
    viewModel.refresh()
}
