package module

import okhttp3.OkHttpClient

/**
 * What the modules share: one HTTP client, made on first use.
 */
class ModuleDependencies {

    private val client by lazy { OkHttpClient() }

    fun httpClient(): OkHttpClient = client
}
