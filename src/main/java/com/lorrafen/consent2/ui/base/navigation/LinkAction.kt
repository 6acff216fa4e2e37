package com.lorrafen.consent2.ui.base.navigation

import com.lorrafen.sudoku.match.R

import region.RegionInfo

/** What a link in a consent screen's text does; the link's target is the action's name. */
sealed interface LinkAction {

    /**
     * Opens a page of the consent server (the setting lorrafen.consent.url) under [titleResId].
     */
    @Suppress("EnumEntryName")
    enum class UrlAction(val titleResId: Int, private val path: String) : LinkAction {
        open_terms_url(R.string.eb_consent_terms_title, "/terms"),
        open_privacy_url(R.string.eb_consent_privacy_title, "/privacy");

        val url: String
            get() = System.getProperty(RegionInfo.URL_PROPERTY).orEmpty() + path
    }

    /** Acts in the consent flow: open_leg_int opens the legitimate-interest purposes, open_ad_prefs the ad preferences. */
    @Suppress("EnumEntryName")
    enum class ScreenAction : LinkAction {
        open_leg_int,
        open_ad_prefs;

        /** The link's target that names it. */
        val action: String
            get() = name
    }

    companion object {
        /** The action named [link], or null for a link that names none. */
        fun fromString(link: String): LinkAction? =
            UrlAction.values().firstOrNull { it.name == link } ?: ScreenAction.values().firstOrNull { it.name == link }
    }
}
