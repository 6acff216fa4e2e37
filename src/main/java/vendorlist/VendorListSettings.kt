package vendorlist

import com.f2prateek.rx.preferences2.Preference as SyncResultFlow

interface VendorListSettings {
    val policyVersion: SyncResultFlow<Int>
    /**
     * -1 marks that no vendor list is stored; see isUpToDate and shouldUseCache.
     */
    val vendorListVersion: SyncResultFlow<Int>
    val tcfVersion: SyncResultFlow<Int>
    val language: SyncResultFlow<String>
    val vendorCount: SyncResultFlow<Int>

    /** [language] under the name that app.action.ActionAdapter reads. */
    fun vendorListLanguage(): SyncResultFlow<String> = language

    /** The same, under the name com.adjust.sdk.SwitchedFunction's kind 4 reads. */
    fun languagePreference(): SyncResultFlow<String> = language
}
