package settingsdata

/**
 * A stored setting: its key and value (ConfigSupplier's kind 0 builds the Gson that writes it).
 */
open class SettingsRecord(val key: String, val value: String?)
