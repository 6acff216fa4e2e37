package app.consent.flow

import app.consent.bits.BitArraySerializer
import app.consent.bits.ConsentBitSet

import consent.gpp.GppHandler
import consent.preferences.PreferenceStore

import gdpr.GdprConsentApi

import com.f2prateek.rx.preferences2.Preference

import io.reactivex.Observable

import java.util.function.Supplier

import region.RegionValue

import vendorlist.VendorListDto

import vendorlist.VendorListProviderImpl
import vendorlist.VendorListState

/**
 * The stored GDPR consent of the TCF: its state ([consentStateHolder], the GDPR store), the TC
 * string, the vendor list state it was given for (the purpose and vendor bits), when it was given,
 * the vendor lists it follows ([vendorListSettings]) and the GPP strings of its last sync ([gpp]).
 */
class ConsentSettings(
    store: PreferenceStore,
    val consentStateHolder: GdprConsentApi,
    private val consentStrings: settings.ConsentSettings,
    val vendorListSettings: VendorListProviderImpl,
    private val gpp: GppHandler
) {
    private val rx = store.preferences.rx
    private val serializer = BitArraySerializer()
    private val vendorListState = rx.getString(store.key("gdprVendorListState"))
    private val timestamp = rx.getLong(store.key("gdprTimestamp"))

    fun currentState(): ConsentState = consentStateHolder.getValue()

    fun getState(): ConsentState = currentState()

    /** The TC string; null before any. */
    fun consentString(): String? = consentStrings.consentString().takeIf { it.isSet }?.get()

    /** The vendor list version the consent was given for; null before any. */
    fun vendorListVersion(): Int? = getVendorListStateInfo()?.vendorListVersion

    fun getTimestamp(): Long = timestamp.get()

    /** The stored bits: specification and list versions, purposes, leg. int. purposes, vendors, leg. int. vendors. */
    fun getVendorListStateInfo(): VendorListState? {
        if (!vendorListState.isSet) return null
        val parts = vendorListState.get().split(',')
        fun bits(i: Int) = serializer.deserialize(parts[i]) as ConsentBitSet
        return VendorListState(parts[0].toInt(), parts[1].toInt(), bits(2), bits(3), bits(4), bits(5))
    }

    fun details(): GdprConsentDetails {
        val state = getVendorListStateInfo()
        val vendorData = state?.let { GdprConsentDetails.VendorData(3, it.legIntVendors, it.vendors, it.legIntPurposes, it.purposes) }
        val purposeData = state?.let { s -> GdprConsentDetails.PurposeData((1..s.purposes.length).associate { "$it" to s.purposes[it] }) }
        return GdprConsentDetails(vendorData, purposeData, consentString(), gpp.getString("IABGPP_HDR_GppString"))
    }

    /** The GPP section ids that the consent server answered last ("" before any). */
    fun getGppSid(): String = gpp.getGppSid()

    /** Stores a consent: its state, bits and TC string, now; then the state's change is heard. */
    fun update(state: ConsentState, vendorListState: VendorListState?, consentString: String?) {
        if (vendorListState == null) this.vendorListState.delete() else this.vendorListState.set(
            listOf(vendorListState.specVersion, vendorListState.vendorListVersion).joinToString(",") + "," +
                listOf(vendorListState.purposes, vendorListState.legIntPurposes, vendorListState.vendors, vendorListState.legIntVendors)
                    .joinToString(",") { serializer.serialize(it) }
        )
        if (consentString == null) consentStrings.consentString().delete() else consentStrings.consentString().set(consentString)
        timestamp.set(System.currentTimeMillis())
        consentStateHolder.update(state)
    }

    /** Each change of the stored GDPR consent's state. */
    val changes: Observable<Unit>
        get() = consentStateHolder.stateChanges

    // The names the ads' consent info reads (ReportingCallback's kind 3).
    val settings: ConsentSettings
        get() = this

    fun getConsent(): ConsentState = currentState()

    /** The GDPR applies in the EU. */
    fun isApplies(): Boolean = vendorListSettings.regionProvider.getRegion() == RegionValue.EU

    fun tcString(): Preference<String> = consentStrings.consentString()

    fun getAcString(): String = consentStrings.additionalConsentString().get()

    /** The version of the vendor list the consent was given for (0 before any). */
    fun getConsentVersion(): Int = vendorListVersion() ?: 0

    /** The ids of the vendors consented to. */
    fun vendorConsents(): Supplier<Set<Int>> = Supplier {
        getVendorListStateInfo()?.vendors?.let { bits -> (1..bits.length).filterTo(LinkedHashSet()) { bits[it] } }.orEmpty()
    }

    fun vendorListData(): VendorListDto? = vendorListSettings.vendorListStore.current

    /** Whether the GDPR applies, 1 or 0, as androidx.room.j's kind 6 stores it. */
    fun appliesFlag(): Preference<Int> = appliesFlag

    private val appliesFlag = rx.getInteger(store.key("gdprApplies"))
}
