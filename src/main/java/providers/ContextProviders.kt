package providers

import android.content.Context

/** Providers of the application context (ViewModelFactorySupplier's kind 3). */
object ContextProviders {

    @JvmStatic
    fun create(context: Context): () -> Context = { context.applicationContext }
}
