package stacktrace

/** A strategy that trims a stack trace. */
interface StackTraceTrimmingStrategy {
    fun getTrimmedStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement>
}
