package consent.viewmodel

/** The preferences' view model as ActionCallback's kind 5 builds it (see consent.ui.ConsentFragmentFactory). */
class PreferencesViewModel(val consentInfo: Any?, val preferences: Any?)
