package callbacks

/** The one-value test st.g under the name SyncCallbackAdapter implements. */
typealias Condition<T> = st.g<T>
