package eu.drarorix.driverest.retrofit.typeadapter

import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import eu.drarorix.driverest.service.dictionary.dto.RestTranslation

/**
 * Reads a dictionary's HAL collection: the translations are taken out of "_embedded" and read by
 * the delegate.
 */
class TranslationsListTypeAdapter(private val delegateTypeAdapter: TypeAdapter<List<RestTranslation>>,
                                  private val elementAdapter: TypeAdapter<JsonElement>) : TypeAdapter<List<RestTranslation>>() {

    /**
     * Writing emits the plain list as the delegate would.
     */
    override fun write(out: JsonWriter, value: List<RestTranslation>) {
        delegateTypeAdapter.write(out, value)
    }

    override fun read(input: JsonReader): List<RestTranslation> =
            delegateTypeAdapter.fromJsonTree(HalJson.embeddedItems(elementAdapter.read(input)))
}
