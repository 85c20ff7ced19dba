package eu.drarorix.driverest.retrofit.typeadapter

import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import eu.drarorix.driverest.service.offers.dto.RestOffer

/**
 * Reads the all-offers HAL collection: the offers are taken out of "_embedded" and each is read
 * by the delegate.
 */
class OffersListTypeAdapter(private val delegateTypeAdapter: TypeAdapter<List<RestOffer>>,
                            private val elementAdapter: TypeAdapter<JsonElement>) : TypeAdapter<List<RestOffer>>() {

    /**
     * Writing emits the plain list as the delegate would.
     */
    override fun write(out: JsonWriter, value: List<RestOffer>) {
        delegateTypeAdapter.write(out, value)
    }

    override fun read(input: JsonReader): List<RestOffer> =
            delegateTypeAdapter.fromJsonTree(HalJson.embeddedItems(elementAdapter.read(input)))
}
