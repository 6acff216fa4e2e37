package config

import app.config2.ConfigService

import io.reactivex.rxjava3.core.Observable

import kotlinx.coroutines.rx3.asObservable

/** What the consent sync reads of the remote config: its updates, and the remarketing switch. */
internal class ConsentConfig(private val config: ConfigService) {

    val configUpdates: Observable<Unit>
        get() = config.observeConfigUpdated().asObservable()

    /** The remote config names no remarketing switch: remarketing is allowed. */
    fun isRemarketingForbidden(): Boolean = false
}
