/*
 * Holds the group values a context filter accepts.
 */
package eu.lanlenex.rest.rxservice.archivesearch.objects

import com.google.gson.annotations.SerializedName

data class ContextGroupFilter(
    @SerializedName("\$in")
    var rage: List<String>? = null
)
