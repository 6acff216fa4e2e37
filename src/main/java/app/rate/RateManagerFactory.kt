/*
 * Builds a RateManager from a Context; its single shared instance is the singleton holder's
 * constructor.
 */
package app.rate

import android.content.Context

class RateManagerFactory : Function1<Context, RateManager> {
    override operator fun invoke(context: Context): RateManager = RateManager(context)

    companion object {
        val CONSTRUCTOR = RateManagerFactory()
    }

}
