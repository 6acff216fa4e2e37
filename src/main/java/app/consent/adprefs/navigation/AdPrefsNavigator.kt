package app.consent.adprefs.navigation

import navigation.Navigator

import router.ConsentRouter

/** The ad preferences' navigation: the consent flow's [router]. */
class AdPrefsNavigator(val router: ConsentRouter) : Navigator by router
