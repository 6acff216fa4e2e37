package session

/** Whether the app is active now, as the last state event told (ResultCallbackFunction's default kind). Nothing creates it yet. */
class ActiveStateHolder {
    @Volatile
    var isActive = false
}
