package mappeddata

/** What a MappingFunction gives in ActionAdapter's default kind; no file says more of its type. */
typealias MappedData = Any
