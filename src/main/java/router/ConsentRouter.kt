package router

import navigation.AdsFlowType
import navigation.ConsentFlowType
import navigation.NavigationCommand
import navigation.Navigator

import screen.ConsentScreen

/**
 * Opens the consent flow's screens through [navigator] (the consent module's buffered navigator),
 * keeping those it opened in [backStack]; the screens' view models close the flow through it.
 */
class ConsentRouter(private val navigator: Navigator) : Navigator by navigator {

    val backStack: MutableList<ConsentScreen> = mutableListOf()

    fun navigateTo(screen: ConsentScreen) {
        backStack += screen
        navigator.execute(NavigationCommand.Open(screen))
    }

    /** The ad preferences, opened as [type] says. */
    fun openAdsConsent(type: AdsFlowType) = navigateTo(ConsentScreen.AdPreferences(type.id))

    fun openEasyConsent(type: ConsentFlowType) = navigateTo(ConsentScreen.EasyConsent(type.id))

    fun openUrl(title: String, url: String) = navigateTo(ConsentScreen.Browser(title, url))

    fun openPrivacySettings() = navigateTo(ConsentScreen.PrivacySettings)
}
