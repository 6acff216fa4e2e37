package settingsnavigation

/** The settings screen's navigation over [navigator] (ActionDispatchCallback's kind 6). */
class SettingsNavigationHandler(val navigator: Any?)
