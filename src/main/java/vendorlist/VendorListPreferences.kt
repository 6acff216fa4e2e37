/*
 * Exposes the stored vendor list's settings as reactive preferences, each under a key that
 * store.key builds from a fixed name, so a read gives the default until a value is set.
 */
package vendorlist

import com.f2prateek.rx.preferences2.Preference

import consent.preferences.PreferenceStore

/** The stored vendor list's settings, in the consent module's preferences (-1: none stored). */
class VendorListPreferences(store: PreferenceStore) : VendorListSettings {

    private val rx = store.preferences.rx

    override val policyVersion: Preference<Int> = rx.getInteger(store.key("vendorListPolicyVersion"), -1)

    override val vendorListVersion: Preference<Int> = rx.getInteger(store.key("vendorListVersion"), -1)

    override val tcfVersion: Preference<Int> = rx.getInteger(store.key("vendorListTcfVersion"), -1)

    override val language: Preference<String> = rx.getString(store.key("vendorListLanguage"), "")

    /**
     * Defaults to 0, not -1 like the versions, so a count is always a number even before any list
     * is stored.
     */
    override val vendorCount: Preference<Int> = rx.getInteger(store.key("vendorCount"), 0)
}
