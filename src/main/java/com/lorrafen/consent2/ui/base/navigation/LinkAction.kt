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

    companion object {
        /** The action named [link], or null for a link that names none. */
        fun fromString(link: String): LinkAction? = UrlAction.values().firstOrNull { it.name == link }
    }
}
