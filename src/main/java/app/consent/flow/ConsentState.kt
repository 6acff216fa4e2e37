package app.consent.flow

/** The user's GDPR consent, under the names this package's files use. */
typealias ConsentState = gdpr.GdprValue

typealias GdprConsentState = gdpr.GdprValue
