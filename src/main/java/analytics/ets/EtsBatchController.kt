package analytics.ets

/** The event server's batch controller, under the name the callbacks give it. */
typealias EtsBatchController = EventBatchController
