package tokens

/** Gets each new token. */
fun interface TokenListener {
    fun onToken(token: String)
}
