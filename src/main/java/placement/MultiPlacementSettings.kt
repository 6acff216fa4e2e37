package placement

/** The mediator that an ad unit belongs to. */
enum class MultiPlacementSettings {
    MAX
}
