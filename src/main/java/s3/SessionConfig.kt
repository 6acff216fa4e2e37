package s3

import p3.NetworkDependencies

/** A provider session's source of dependencies. */
interface SessionConfig {
    val provider: NetworkDependencies
}
