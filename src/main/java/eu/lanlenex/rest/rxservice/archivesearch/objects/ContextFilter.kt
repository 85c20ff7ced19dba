/*
 * Narrows conversations by context, through a group filter, a context id, or both.
 */
package eu.lanlenex.rest.rxservice.archivesearch.objects

import com.google.gson.annotations.SerializedName

data class ContextFilter(
    @SerializedName("group")
    var group: ContextGroupFilter? = null,
    @SerializedName("id")
    val id: String? = null
)
