package navigation

/** How the ads consent is opened; [id] is what a screen's arguments carry. */
enum class AdsFlowType(val id: Int) {
    DEFAULT(0)
}
