package app.consent.bits

/** The bits' bytes in Base64 (BitArrayBase64). */
fun BitArray.toBase64(): String = BitArrayBase64.toBase64(this)
