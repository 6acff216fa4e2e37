package navigation

/** How the easy consent is opened: as usual, or for a new link; [id] is what its screen carries. */
enum class ConsentFlowType(val id: Int) {
    DEFAULT(0),
    NEW_LINK(1)
}
