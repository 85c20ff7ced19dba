package eu.drarorix.driverest.retrofit.typeadapter

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

/**
 * Reads the two HAL structures the backend wraps its data in: "_embedded" collections and
 * "_links", whose targets are named by the last path segment of their "href".
 */
internal object HalJson {

    /**
     * The items of a HAL collection: the array held in its "_embedded" object (a HAL collection
     * embeds one relation). A plain array is taken as it is, and a collection without
     * "_embedded" is empty.
     */
    fun embeddedItems(json: JsonElement): JsonArray {
        if (json.isJsonArray) return json.asJsonArray
        val embedded = json.asJsonObject["_embedded"] ?: return JsonArray()
        return embedded.asJsonObject.entrySet().firstOrNull { it.value.isJsonArray }?.value?.asJsonArray
                ?: throw JsonParseException("No list in _embedded")
    }

    /**
     * The id a link points at, e.g. "https://host/api/employees/42" gives "42"; null without a
     * link.
     */
    fun linkedId(link: JsonElement?): String? {
        if (link == null || link.isJsonNull) return null
        val href = link.asJsonObject["href"]?.asString ?: throw JsonParseException("Link without href")
        return href.trimEnd('/').substringAfterLast('/')
    }

    /**
     * The ids of a relation that holds one link or an array of links; empty without a link.
     */
    fun linkedIds(links: JsonElement?): List<String> = when {
        links == null || links.isJsonNull -> emptyList()
        links.isJsonArray -> links.asJsonArray.map { linkedId(it)!! }
        else -> listOf(linkedId(links)!!)
    }
}
