/*
 * Context of a conversation as read from JSON; every field defaults to null, and the owner key
 * fills ownerCompanyId.
 */
package eu.lanlenex.rest.rxservice.archivesearch.objects

import com.google.gson.annotations.SerializedName

data class ContextRemoteDto(
    @SerializedName("group")
    val group: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("owner")
    val ownerCompanyId: Long? = null
)
