package app.data

/**
 * The attribution of the app's install.
 */
class Attribution
