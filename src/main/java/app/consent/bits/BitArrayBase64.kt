/*
 * Encodes a bit array's raw bytes as single-line Base64, without its length.
 */
package app.consent.bits

import android.util.Base64

object BitArrayBase64 {
    fun toBase64(value: BitArray): String {
        return Base64.encodeToString(value.getBytes(), Base64.NO_WRAP)
    }
}
