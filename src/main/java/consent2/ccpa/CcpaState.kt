package consent2.ccpa

/** The user's CCPA choice, under the name the consent lambdas give it. */
typealias CcpaState = app.consent.ccpa.CcpaState
