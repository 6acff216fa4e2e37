package sync

/** A function that gives a consent sync state (syncmodel.SyncState) for a value. */
typealias SyncStateMapping = (Any?) -> Any?
