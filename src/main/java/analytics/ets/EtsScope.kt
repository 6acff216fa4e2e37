package analytics.ets

/** Where the event server module's work runs, under the name the callbacks give it. */
typealias EtsScope = analytics.ets.coroutines.EtsScope
