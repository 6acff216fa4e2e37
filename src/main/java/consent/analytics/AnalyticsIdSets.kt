/*
 * Two fixed id sets; every secondary id is also a primary id.
 */
package consent.analytics

val primaryIds = setOf(1, 2, 7, 8, 9, 10)

val secondaryIds = setOf(7, 8, 9, 10)
