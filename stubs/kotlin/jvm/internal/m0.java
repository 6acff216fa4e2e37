package kotlin.jvm.internal;

/**
 * Stand-in for R8's short name of a Kotlin-internal holder that only Room's column resolver is
 * handed (ActionSwitchCallback's kind 0); Room's runtime is not in the build. A type only.
 */
public class m0 {
}
