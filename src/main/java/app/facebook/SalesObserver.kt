package app.facebook

import android.content.Context

/**
 * Watches the app's sales for Facebook's app events, in the app's [context].
 */
class SalesObserver(val context: Context)
