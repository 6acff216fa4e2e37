package app.consent.easy

/** The easy consent's state, under the name the consent lambdas give it. */
typealias EasyConsentState = easyconsent.EasyConsentValue
