package region

/**
 * A region as the RenlaRix callbacks (com.renlarix.sdk.a_2 kind 2) name it: worldwide, the EU, the
 * world outside the EU, or a non-EU region. Only these four values are named; nothing else reads it.
 */
enum class Region {
    GLOBAL,
    EU,
    GLOBAL_EXCLUDING_EU,
    NON_EU
}
