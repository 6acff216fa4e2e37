package remoteconfig

import app.config2.ConfigService
import app.config2.Services

/** The config module, under the name androidx.room.j's kind 2 reads it. */
internal object RemoteConfigModule {

    fun instance(): ConfigService = Services.get()
}
