package provider

/** A provider session's source of dependencies. */
interface SessionConfig {
    val provider: NetworkDependencies
}
