package partnersettings

import consentsource.ConsentSourceSet

/** The partner settings' sources with the analytics that track them (ActionDispatchCallback's kind 6). */
class PartnerSettingsSourceFactory(val analytics: Any?, val sources: ConsentSourceSet)
