package rxerrors

/** An error that RxJava's global handler only logs, even in debug mode; nothing raises one yet. */
interface IgnoredError
