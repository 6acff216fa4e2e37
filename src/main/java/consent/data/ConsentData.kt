package consent.data

/** The consent store as ActionCallback's kind 5 hands it to a consent fragment (see consent.ui.ConsentFragmentFactory). */
class ConsentData(val store: Any?)
