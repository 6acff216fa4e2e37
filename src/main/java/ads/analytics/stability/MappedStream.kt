package ads.analytics.stability

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The application's state from the count of started activities ([counts]): 101 (foreground) while one is started, else 100 (background). */
class MappedStream(counts: Flow<Int>) : Flow<Int> by counts.map({ if (it > 0) 101 else 100 })
