package mappedstate

/** What a MappingFunction gives in ActionAdapter's kind 4; no file says more of its type. */
typealias MappedState = Any
