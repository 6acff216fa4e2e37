package prefs

import com.f2prateek.rx.preferences2.Preference

import consent.preferences.PreferenceStore

import region.RegionSource
import region.RegionValue

/**
 * The consent storage: the consent module's stored values ([store]), among them the region and
 * where it came from.
 */
class RegionPrefs(val store: PreferenceStore) {

    val region: Preference<String> = store.preferences.rx.getString(store.key("region"), RegionValue.UNKNOWN.code)

    val regionSource: Preference<String> = store.preferences.rx.getString(store.key("regionSource"), RegionSource.UNKNOWN.name)

    /** The vendor list's version and TCF version that the consent server named last (-1 and 0 before any). */
    val serverVendorListVersion: Preference<Int> = store.preferences.rx.getInteger(store.key("serverVendorListVersion"), -1)

    val serverTcfVersion: Preference<Int> = store.preferences.rx.getInteger(store.key("serverTcfVersion"), 0)
}
