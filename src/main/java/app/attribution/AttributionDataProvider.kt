package app.attribution

/**
 * Gives the attribution data of the app's install.
 */
interface AttributionDataProvider
