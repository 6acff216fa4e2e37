package app.config

import app.config2.ConfigService

import io.reactivex.Observable

import kotlinx.coroutines.rx2.asObservable

/**
 * The event server module's settings from the config module: the current ones, then each change.
 */
class RemoteConfigSource internal constructor(configService: ConfigService) {

    private val configs: Observable<EtsConfig> =
        configService.requestConfig(EtsConfig.Mapper).asObservable().distinctUntilChanged().replay(1).autoConnect(0)

    fun observeConfig(): Observable<EtsConfig> = configs

    /** The settings in force now. */
    fun config(): EtsConfig = configs.blockingFirst()
}
