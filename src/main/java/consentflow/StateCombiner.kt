package consentflow

/** Two values combined into one (SyncRequestFactory: the sync's two ids into its request triple). */
typealias StateCombiner = (Any?, Any?) -> Any?
