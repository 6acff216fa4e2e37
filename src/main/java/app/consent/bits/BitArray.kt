/*
 * Contract for a sized bit sequence: indexed reads, raw bytes and copying.
 */
package app.consent.bits

interface BitArray {

    fun isEmpty(): Boolean
    fun getBytes(): ByteArray
    fun copy(): ConsentBitSet

    val length: Int
    operator fun get(index: Int): Boolean

}
