package consentdata

/** The settings screen's data sources from [factory] (ActionDispatchCallback's kind 6 hands kind 2). */
class DataSourceFactory(val factory: Any?, val kind: Int)
