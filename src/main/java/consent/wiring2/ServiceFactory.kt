package consent.wiring2

import ads.attempt.ControllerAttemptData
import com.lorrafen.ads.controller.analytics.attempt.data.serializer.ControllerAttemptDataSerializer
import com.lorrafen.config.utils.InvalidTypeParserFactory
import com.google.gson.GsonBuilder
import com.ogury.ad.internal.d4_2

class ServiceFactory(
    private val type: Int
) : () -> Any? {
    /**
     * The type chosen at construction decides what each call builds, and each call creates a new
     * instance.
     */
    override fun invoke(): Any? {
        return when (this.type) {
            0 -> {
                d4_2.b()
            }
            1 -> {
                GsonBuilder()
                    .registerTypeAdapter(ControllerAttemptData::class.java, ControllerAttemptDataSerializer())
                    .create()
            }
            else -> {
                // Every type other than 0 or 1 gets this Gson with the parser factory registered.
                GsonBuilder()
                    .registerTypeAdapterFactory(InvalidTypeParserFactory())
                    .create()
            }
        }
    }
}
