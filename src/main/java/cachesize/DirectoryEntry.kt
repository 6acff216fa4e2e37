/*
 * One row of a directory snapshot, serialized by Gson as name, size and date.
 */
package cachesize

import com.google.gson.annotations.SerializedName

internal data class DirectoryEntry(
    @SerializedName("name")
    val name: String,
    @SerializedName("size")
    val size: Long,
    @SerializedName("date")
    val date: Long
)
