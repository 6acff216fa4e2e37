package com.lorrafen.consent2.agreement.gdpr.analyticslist

/**
 * The program's own analytics services that the user's consent covers (the analytics list).
 */
enum class AnalyticsData {
    ADJUST,
    FIREBASE,
    ETS
}
