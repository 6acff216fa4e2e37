package updatestate

/** Whether the store offers this app an update. */
enum class UpdateStatus {
    NO_UPDATE,
    UPDATE_AVAILABLE
}

/** What the update module knows of the store's update ([status]). */
data class UpdateState(val status: UpdateStatus)
