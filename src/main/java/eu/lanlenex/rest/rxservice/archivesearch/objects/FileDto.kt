/*
 * Gson-mapped file record, parsed from file-message content, with JSON keys for ID, name, size and
 * MD5.
 */
package eu.lanlenex.rest.rxservice.archivesearch.objects

import com.google.gson.annotations.SerializedName

data class FileDto(
    @SerializedName("FileID")
    val id: String,

    @SerializedName("FileName")
    val name: String,

    @SerializedName("FileSize")
    val size: Long,

    @SerializedName("MD5")
    val hash: String
)
