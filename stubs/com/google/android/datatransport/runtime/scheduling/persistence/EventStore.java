package com.google.android.datatransport.runtime.scheduling.persistence;

/** Stand-in for Firebase datatransport's event store (not served here): only the clean-up the program calls. */
public interface EventStore {

    /** Drops the stored events that are too old; gives how many went. */
    int cleanUp();
}
