/*
 * Converts bit arrays to and from strings for an Rx preference. The stored form is a 4-byte
 * big-endian bit length followed by the raw bytes, all Base64-encoded on one line. Deserializing
 * reads the prefix back as the length and wraps the remaining bytes in a ConsentBitSet.
 */
package app.consent.bits

import android.util.Base64

import com.f2prateek.rx.preferences2.Preference as RxPreference

class BitArraySerializer : RxPreference.Converter<BitArray> {

    override fun serialize(value: BitArray): String {
        // A length of 10 becomes 00 00 00 0A, followed by its 2 data bytes.
        val size = value.length.toByteArray()
        val bytes = value.getBytes()
        val result = size + bytes
        return Base64.encodeToString(result, Base64.NO_WRAP)
    }

    override fun deserialize(value: String): BitArray {
        val bytes = Base64.decode(value, Base64.NO_WRAP)
        // The input must decode to at least 4 bytes. The bit length comes from the prefix, not
        // from the byte count.
        val sizeInBytes = bytes.copyOfRange(0, 4).toInt()
        val byteArray = bytes.copyOfRange(4, bytes.size)
        return ConsentBitSet(sizeInBytes, byteArray)
    }

    // Reads a big-endian 32-bit integer.
    private fun ByteArray.toInt(): Int {
        return 0xff and this[0].toInt() shl 24 or
                (0xff and this[1].toInt() shl 16) or
                (0xff and this[2].toInt() shl 8) or
                (0xff and this[3].toInt())
    }

    private fun Int.toByteArray(): ByteArray {
        return byteArrayOf(
            (this shr 24).toByte(), (this shr 16).toByte(), (this shr 8).toByte(), this.toByte()
        )
    }

    private operator fun ByteArray.plus(elements: ByteArray): ByteArray {
        val index = size
        val result = copyOf(index + elements.size)
        System.arraycopy(elements, 0, result, index, elements.size)
        return result
    }

}
