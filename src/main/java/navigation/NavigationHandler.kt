package navigation

/** The consent screen's navigation over [navigator], as SwitchedFunctionCallback's last kind builds it. */
class NavigationHandler(val navigator: Any?)
