package analytics.ets.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Where the event server module's flows are collected. */
object EtsScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO)
