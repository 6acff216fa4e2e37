/*
 * A mutable bit set with 1-based indices, packed least significant bit first: index 1 is bit 0 of
 * byte 0, and index 9 is bit 0 of byte 1. A read or write at an index beyond length does not touch
 * the bytes; it is logged when logging is enabled, and a read returns false. Equality and hashing
 * both depend on the length and the byte contents.
 */
package app.consent.bits

import consent.log.ConsentLog
import java.util.Arrays
import java.util.logging.Level
import kotlin.experimental.and
import kotlin.experimental.inv
import kotlin.experimental.or

class ConsentBitSet(
    override val length: Int,
    private val bytes: ByteArray
) : BitArray {

    /**
     * Allocates length/8 bytes rounded up, so length 9 gets 2 bytes and length 0 gets none.
     */
    constructor(length: Int = 0) : this(length, ByteArray(length / 8 + if (length % 8 == 0) 0 else 1))

    /**
     * Returns the backing array itself, so writes to it change this set; copy duplicates the array
     * instead.
     */
    override fun getBytes(): ByteArray = bytes

    override fun copy(): ConsentBitSet {
        return ConsentBitSet(length, bytes.copyOf())
    }

    fun setBit(index: Int) {
        setBitTo(index, true)
    }

    /** Sets bit [index] (from 1), as setBit; the name the ad preferences call. */
    fun set(index: Int) = setBit(index)

    operator fun set(index: Int, status: Boolean) = setBitTo(index, status)

    // Bit indices are 1-based.
    fun setBitTo(index: Int, status: Boolean) {
        val idx = index - 1
        // Index 10 gives idx 9, which is byte 1, bit 1, so the mask is 0x02.
        if (idx >= length) {
            val log = ConsentLog.log
            if (log.enabled) {
                log.logger.log(Level.SEVERE, "Can't set bit at index=$idx, length=$length")
            }
            return
        }

        val byteIdx = idx / 8
        val bitIndex = idx % 8
        val foo = bytes[byteIdx]
        bytes[byteIdx] = if (status) {
            foo or  (1 shl bitIndex).toByte()
        } else {
            // ANDing with the inverted mask clears only this bit and leaves the byte's other bits
            // as they were.
            foo and  (1 shl bitIndex).toByte().inv()
        }
    }

    override operator fun get(index: Int): Boolean {
        val idx = index - 1
        if (idx >= length) {
            val log = ConsentLog.log
            if (log.enabled) {
                log.logger.log(
                    Level.SEVERE,
                    "Can't get bit at index=$idx, length=$length, fallback to false"
                )
            }
            return false
        }
        val byteIdx = idx / 8
        val bitIdx = idx % 8
        return bytes[byteIdx] and (1 shl bitIdx).toByte() != 0.toByte()
    }

    override fun hashCode(): Int {
        var result = length
        result = 31 * result + Arrays.hashCode(bytes)
        return result
    }

    override fun isEmpty(): Boolean {
        // A set of nonzero length whose bits are all cleared also counts as empty.
        return length == 0 || getBytes().all { it == 0.toByte() }
    }

    override fun toString(): String {
        return buildString {
            append("Length: ${this@ConsentBitSet.length}, ")
            append("data: ")
            for (idx in 1..this@ConsentBitSet.length) {
                val bit = this@ConsentBitSet[idx]
                append(if (bit) 1 else 0)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (this.javaClass != other?.javaClass) return false

        other as ConsentBitSet

        if (length != other.length) return false
        if (!bytes.contentEquals(other.bytes)) return false

        return true
    }
}

/** The bit set's length, under the name that the consent migration calls. */
fun ConsentBitSet.getLength(): Int = length
