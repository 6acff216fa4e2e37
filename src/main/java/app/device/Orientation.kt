/*
 * Names the two screen orientations, portrait and landscape.
 */
package app.device

enum class Orientation {
    PORTRAIT,
    LANDSCAPE
}
