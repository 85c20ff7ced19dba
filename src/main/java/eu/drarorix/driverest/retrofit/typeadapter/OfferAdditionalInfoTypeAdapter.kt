/*
 * Converts between an offer's HAL "_links" object and RestOfferAdditionalInfo, reading ids through
 * HalJson and writing links whose href holds only the id. HalJson takes the text after the last
 * slash, and text with no slash comes back whole, so what write() emits reads back to the same
 * values.
 */
package eu.drarorix.driverest.retrofit.typeadapter

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import eu.drarorix.driverest.service.offers.dto.RestOfferAdditionalInfo

/**
 * Builds RestOfferAdditionalInfo from an offer's HAL "_links": the ids come from the links named
 * offerer, company, contact_persons, required_truck_bodies and truck_body.
 */
class OfferAdditionalInfoTypeAdapter(private val elementAdapter: TypeAdapter<JsonElement>) : TypeAdapter<RestOfferAdditionalInfo>() {

    /**
     * Writes the same links back, each href holding only the id.
     */
    override fun write(out: JsonWriter, value: RestOfferAdditionalInfo) {
        val links = JsonObject()
        links.add(LINK_OFFERER, link(value.offererEmployeeId.toString()))
        links.add(LINK_COMPANY, link(value.companyId.toString()))
        // The contact-person array is written even when it is empty, and an empty array reads back
        // as an empty list.
        links.add(LINK_CONTACT_PERSONS, JsonArray().apply { value.contactPeopleEmployeeIds.forEach { add(link(it.toString())) } })
        // Omitted when null, so a read gives null again. An empty list writes an empty array and
        // reads back as an empty list.
        value.requiredTruckBodies?.let { bodies -> links.add(LINK_REQUIRED_TRUCK_BODIES, JsonArray().apply { bodies.forEach { add(link(it)) } }) }
        value.truckBody?.let { links.add(LINK_TRUCK_BODY, link(it)) }
        elementAdapter.write(out, links)
    }

    /**
     * Ids that are not numbers fail in toLong() with a NumberFormatException.
     */
    override fun read(input: JsonReader): RestOfferAdditionalInfo {
        // Input that is not a JSON object throws IllegalStateException here.
        val links = elementAdapter.read(input).asJsonObject

        // The offerer and the company are required; a missing link throws.
        return RestOfferAdditionalInfo(
                offererEmployeeId = HalJson.linkedId(links[LINK_OFFERER])?.toLong() ?: throw JsonParseException("Missing offerer link"),
                companyId = HalJson.linkedId(links[LINK_COMPANY])?.toLong() ?: throw JsonParseException("Missing company link"),
                contactPeopleEmployeeIds = HalJson.linkedIds(links[LINK_CONTACT_PERSONS]).map { it.toLong() },
                requiredTruckBodies = links[LINK_REQUIRED_TRUCK_BODIES]?.let { HalJson.linkedIds(it) },
                truckBody = HalJson.linkedId(links[LINK_TRUCK_BODY])
        )
    }

    private fun link(id: String) = JsonObject().apply { addProperty("href", id) }

    companion object {
        private const val LINK_OFFERER = "offerer"
        private const val LINK_COMPANY = "company"
        private const val LINK_CONTACT_PERSONS = "contact_persons"
        private const val LINK_REQUIRED_TRUCK_BODIES = "required_truck_bodies"
        private const val LINK_TRUCK_BODY = "truck_body"
    }
}
