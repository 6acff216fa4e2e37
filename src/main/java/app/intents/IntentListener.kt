/*
 * A callback that receives an intent, which may be null.
 */
package app.intents

import android.content.Intent

interface IntentListener {

    fun onIntent(intent: Intent?)
}
