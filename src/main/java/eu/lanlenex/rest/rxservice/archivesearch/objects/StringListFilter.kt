/*
 * Wraps a list of strings under the literal JSON key $in; the backslash stops Kotlin string
 * templating.
 */
package eu.lanlenex.rest.rxservice.archivesearch.objects

import com.google.gson.annotations.SerializedName

data class StringListFilter(
        @SerializedName("\$in") val items: List<String>
)
