package km

/** The task-making callable of the renamed Firebase internals: the JDK's Callable. */
typealias TaskCallable = java.util.concurrent.Callable<*>
