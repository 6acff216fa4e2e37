package retry

/**
 * The retries of one request (androidx.room.k_2's last kind): the delays in seconds before each,
 * and how many were used. Nothing creates one.
 */
class RetryState(val delays: List<Int>) {
    var attempt = 0
}
