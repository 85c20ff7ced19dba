package eu.drarorix.driverest.retrofit.typeadapter

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import eu.drarorix.driverest.service.archivesearch.dto.RestLoadContext

/**
 * Reads an archived load context. Its HAL "_links" name the contact persons by link; they are
 * turned into the account ids RestLoadLinkedItems holds ({"ids": [...]}) before the delegate reads
 * the rest.
 */
class LoadContextTypeAdapter(private val delegateTypeAdapter: TypeAdapter<RestLoadContext>,
                             private val elementAdapter: TypeAdapter<JsonElement>) : TypeAdapter<RestLoadContext>() {

    /**
     * Writing emits the ids form, as the delegate does.
     */
    override fun write(out: JsonWriter, value: RestLoadContext) {
        delegateTypeAdapter.write(out, value)
    }

    override fun read(input: JsonReader): RestLoadContext {
        // Input that is not a JSON object throws an IllegalStateException here.
        val json = elementAdapter.read(input).asJsonObject
        val links = json[LINKS]?.asJsonObject ?: return delegateTypeAdapter.fromJsonTree(json)
        val contactPersons = links[LINK_CONTACT_PERSONS]

        // An object is already the ids form; a link or an array of links is converted.
        if (contactPersons == null || contactPersons.isJsonObject && !contactPersons.asJsonObject.has("href")) {
            return delegateTypeAdapter.fromJsonTree(json)
        }
        val ids = JsonArray()
        HalJson.linkedIds(contactPersons).forEach { ids.add(it.toLong()) }

        val copy = json.deepCopy()
        copy.getAsJsonObject(LINKS).add(LINK_CONTACT_PERSONS, JsonObject().apply { add("ids", ids) })
        return delegateTypeAdapter.fromJsonTree(copy)
    }

    companion object {
        private const val LINKS = "_links"
        private const val LINK_CONTACT_PERSONS = "contact_persons"
    }
}
