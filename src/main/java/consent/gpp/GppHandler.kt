package consent.gpp

import android.content.Context
import android.content.SharedPreferences

import com.iab.gpp.encoder.GppModel

/**
 * The GPP strings that the consent server answers a sync with, kept where the IAB's Android
 * storage puts them (the app's default shared preferences, keys IABGPP_...), and the reader of a
 * GPP string (the IAB's GPP library).
 */
class GppHandler(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    private val pending = preferences.edit()

    val logTag = "[GPP]"

    /** The section whose string is also kept under the TCF's own key. */
    val keyMapping = mapOf("2" to "IABTCF_TCString")

    val storage = Storage()

    /** The keys the last answer stored; null before any. */
    fun loadStoredKeys(): Set<String>? = preferences.getStringSet(STORED_KEYS, null)

    fun clearStoredKeys(keys: Set<String>) {
        preferences.edit().apply { keys.forEach(::remove) }.remove(STORED_KEYS).apply()
    }

    fun writeString(key: String, value: String) {
        pending.putString(key, value)
        record(key)
    }

    fun flush() {
        pending.commit()
    }

    fun getString(key: String): String? = preferences.getString(key, null)

    fun getGppSid(): String = preferences.getString("IABGPP_GppSID", null).orEmpty()

    private fun record(key: String) {
        pending.putStringSet(STORED_KEYS, (preferences.getStringSet(STORED_KEYS, emptySet()).orEmpty() + key))
    }

    inner class Storage {
        /** Stores each key of the server's answer, as it is typed (text, number, flag). */
        fun saveAll(values: Map<*, *>) {
            val keys = values.keys.map { it.toString() }.toSet()
            for ((key, value) in values) {
                when (value) {
                    is Int -> pending.putInt(key.toString(), value)
                    is Boolean -> pending.putBoolean(key.toString(), value)
                    else -> pending.putString(key.toString(), value.toString())
                }
            }
            pending.putStringSet(STORED_KEYS, preferences.getStringSet(STORED_KEYS, emptySet()).orEmpty() + keys)
        }
    }

    companion object {
        private const val STORED_KEYS = "lorrafen_gpp_keys"

        /**
         * Each section of [gppString] by its id, as its own string; [sectionIds] ("2", "2_7") must
         * be the header's.
         */
        @JvmStatic
        fun parse(gppString: String, sectionIds: String): Map<String, String> {
            require(gppString.isNotEmpty()) { "empty GPP string" }
            val model = GppModel(gppString)
            val ids = model.sectionIds
            require(ids.joinToString("_") == sectionIds) { "GPP section ids $sectionIds differ from the string's $ids" }
            return ids.associate { "$it" to model.encodeSection(it) }
        }
    }
}
