package eu.drarorix.driverest.retrofit.typeadapter

import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import eu.drarorix.driverest.service.dto.RestValue

/**
 * Reads a measured value. It carries its unit either as "unit_code" or, in HAL form, as a link to
 * the unit ("_links": {"unit": {"href": ".../units/MTR"}}); both give the unit code.
 */
class ValueTypeAdapter(private val delegateTypeAdapter: TypeAdapter<RestValue>,
                       private val elementAdapter: TypeAdapter<JsonElement>) : TypeAdapter<RestValue>() {

    /**
     * Writing always uses "unit_code", as the delegate does.
     */
    override fun write(out: JsonWriter, value: RestValue) {
        delegateTypeAdapter.write(out, value)
    }

    override fun read(input: JsonReader): RestValue {
        // Input that is not a JSON object throws an IllegalStateException here.
        val json = elementAdapter.read(input).asJsonObject
        if (json.has(UNIT_CODE)) return delegateTypeAdapter.fromJsonTree(json)

        val unitCode = HalJson.linkedId(json[LINKS]?.asJsonObject?.get(LINK_UNIT))
                ?: throw JsonParseException("Value without unit")
        val copy = json.deepCopy()
        copy.remove(LINKS)
        copy.addProperty(UNIT_CODE, unitCode)
        return delegateTypeAdapter.fromJsonTree(copy)
    }

    companion object {
        private const val UNIT_CODE = "unit_code"
        private const val LINKS = "_links"
        private const val LINK_UNIT = "unit"
    }
}
