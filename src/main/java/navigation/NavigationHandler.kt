package navigation

/** The navigation of a consent screen's view model, through the consent flow's [navigator]. */
class NavigationHandler(val navigator: Navigator)
