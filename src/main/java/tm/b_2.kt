package tm

/** A strategy that trims a stack trace. */
interface b_2 {
    fun b(elements: Array<StackTraceElement>): Array<StackTraceElement>
}
