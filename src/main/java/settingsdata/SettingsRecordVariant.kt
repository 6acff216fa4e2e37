package settingsdata

/** The other form of a stored setting; the same adapter writes both ([SettingsRecord]). */
class SettingsRecordVariant(key: String, value: String?) : SettingsRecord(key, value)
