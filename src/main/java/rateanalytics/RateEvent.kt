package rateanalytics

/**
 * The rate dialog's analytics events, sent under their names.
 */
@Suppress("EnumEntryName")
enum class RateEvent {
    rate_popup_shown,
    rate_popup_positive,
    rate_popup_negative
}
