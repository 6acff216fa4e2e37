package reporting

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The crash reporter: its core runs its work on one worker thread, in order. Nothing starts it yet. */
class Reporter private constructor() {

    val core = Core()

    class Core {
        val workers = Workers()
    }

    class Workers {
        val worker: ExecutorService = Executors.newSingleThreadExecutor()
    }

    companion object {
        private val reporter by lazy { Reporter() }

        @JvmStatic
        fun getInstance(): Reporter = reporter
    }
}
