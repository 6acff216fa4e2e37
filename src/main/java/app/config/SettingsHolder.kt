package app.config

import com.google.gson.JsonObject
import com.google.gson.JsonSerializer
import settingsdata.SettingsRecord

/** Holds the one adapter that ConfigSupplier's settings Gson shares between both record types. */
class SettingsHolder {

    /** Writes a record as a JSON object of its key and value. */
    @JvmField
    val sharedAdapter = JsonSerializer<SettingsRecord> { src, _, _ ->
        JsonObject().apply {
            addProperty("key", src.key)
            addProperty("value", src.value)
        }
    }
}
