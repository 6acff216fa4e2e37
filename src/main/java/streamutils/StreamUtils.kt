package streamutils

import java.io.InputStream

object StreamUtils {

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    @JvmStatic
    fun readString(stream: InputStream): String = stream.bufferedReader().use { it.readText() }
}
