package identification

import android.content.Context

import app.action.ErrorAndIdHandler

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.lorrafen.sudoku.match.R

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The identification module: the advertising id, the easy app id, the installation id and the EUID.
 * ModuleStarter creates it at launch; the plugins read it with [get].
 */
class SyncApi private constructor(@JvmField val context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    val installationIdProvider = InstallationIdProvider(preferences)

    val euidProvider = EuidProvider(preferences)

    /**
     * The advertising id, or "unknown" when Google Play services have none; fails when they are
     * missing. The client blocks, so it runs on the IO scheduler. ActionAdapter.subscribeSingle
     * makes the same call after its own Play services check: it takes this place when ActionAdapter
     * comes into the build (its vendor-list branch waits on the consent area).
     */
    fun getAdvertisingId(): Single<String> =
        Single.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context) }
            .map { ErrorAndIdHandler(2).invoke(it) as String }
            .subscribeOn(Schedulers.io())

    /** The game's id at the easy services, a setting of the build (`easy_app_id`). */
    fun getEasyAppId(): String = context.getString(R.string.easy_app_id)

    companion object {
        private const val PREFERENCES = "com.lorrafen.identification"

        @Volatile
        private var instance: SyncApi? = null

        /** Creates the module; called by ModuleStarter at launch. */
        @JvmStatic
        fun start(context: Context): SyncApi = SyncApi(context.applicationContext).also { instance = it }

        @JvmStatic
        fun get(): SyncApi = checkNotNull(instance) { "SyncApi is not started" }
    }
}
