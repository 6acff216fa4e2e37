package consentsettings

/** A stored consent state (its [state] Preference), under the name androidx.room.DispatchFunctionCallback's last kind reads. */
typealias ConsentSettings = consent.preferences.StoredState<*>
