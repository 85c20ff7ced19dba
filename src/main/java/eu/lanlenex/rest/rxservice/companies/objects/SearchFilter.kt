/*
 * Pairs a query text with the entity types to search, serialized by Gson.
 */
package eu.lanlenex.rest.rxservice.companies.objects

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class SearchFilter (
    @SerializedName("query") val query: String,
    @SerializedName("entity_type") val entityType: EntityType
) {
    /**
     * Gives, for example, {"query":"x","entity_type":{"$in":["employee"]}}.
     */
    override fun toString(): String = Gson().toJson(this)
}
