package precache

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The ads' precache loop: [isRunning] while it runs; its end (TaskDispatcher's kind 3) clears it.
 * The loop itself is not in the tree.
 */
class CacheTaskRunner {
    val isRunning = AtomicBoolean(false)
}
