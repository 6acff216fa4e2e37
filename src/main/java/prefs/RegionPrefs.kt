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
}
