package com.lorrafen.consent2.agreement.gdpr.vendorlist

/** A purpose of the vendor list as the ad preferences show it. */
data class PurposeData(val id: Int, val name: String, val description: String) {

    /** The name, under the name the purpose rows read. */
    val title: String
        get() = name
}
