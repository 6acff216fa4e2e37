package sync

/** A sync that runs as a coroutine (TaskRunnable's last kind starts it in the app's scope); nothing in the program provides one yet. */
interface SyncService {
    suspend fun sync()
}
