package eu.lanlenex.rest.rxservice.archivesearch.objects

import com.google.gson.annotations.SerializedName

/**
 * Date range filter serialized with the "$lt" (before) and "$gt" (after) operators.
 */
data class DateFilter(

    @SerializedName("\$lt")
    val before: String? = null,

    @SerializedName("\$gt")
    val after: String? = null
)
