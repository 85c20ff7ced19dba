/*
 * Plugs custom Gson adapters into parsing: for every requested type, create first gets the adapter
 * Gson would use without this factory, then, if the type equals one of the seven precomputed
 * TypeTokens, wraps it with a JsonElement reader in a dedicated adapter made null-safe. Types that
 * match nothing get that delegate back unchanged. The factory holds only immutable tokens, so one
 * instance can serve any number of Gson lookups.
 */
package eu.drarorix.driverest.retrofit.typeadapter

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import eu.drarorix.driverest.service.archivesearch.dto.RestLoadContext
import eu.drarorix.driverest.service.dictionary.dto.RestTranslation
import eu.drarorix.driverest.service.dto.RestValue
import eu.drarorix.driverest.service.offers.dto.RestOfferAdditionalInfo
import eu.drarorix.driverest.service.offersapi.dto.RestOffer

class CustomTypesTypeAdapterFactory : TypeAdapterFactory {
    private val valueType = TypeToken.get(RestValue::class.java)

    private val offerType = TypeToken.get(RestOffer::class.java)

    private val loadContextType = TypeToken.get(RestLoadContext::class.java)

    /**
     * Two list tokens use RestOffer classes from different packages, so a list of each picks a
     * different adapter; matching is by exact type, so a raw List or another element type does not
     * match.
     */
    private val offersApiListType = TypeToken.getParameterized(List::class.java, RestOffer::class.java)

    private val offersListType = TypeToken.getParameterized(List::class.java, eu.drarorix.driverest.service.offers.dto.RestOffer::class.java)

    private val offerAdditionalInfoType = TypeToken.get(RestOfferAdditionalInfo::class.java)

    private val translationsListType = TypeToken.getParameterized(List::class.java, RestTranslation::class.java)

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        // getDelegateAdapter skips this factory, so the wrapping adapters can call the delegate
        // without coming back here and recursing forever.
        var typeAdapter: TypeAdapter<T> = gson.getDelegateAdapter(this, type)
        // The JsonElement adapter lets each custom adapter read the whole value as a tree first,
        // then inspect fields before or after delegating.
        val elementAdapter = gson.getAdapter(JsonElement::class.java)

        // Compares java.lang.reflect.Type values by equality; the first equal branch wins and no
        // match leaves the delegate in place.
        when (type.type) {
            offersApiListType.type ->
                typeAdapter = createOffersApiListTypeAdapter(typeAdapter, elementAdapter)

            offersListType.type ->
                typeAdapter = createOffersListTypeAdapter(typeAdapter, elementAdapter)

            offerType.type ->
                typeAdapter = createOfferTypeAdapter(gson, typeAdapter, elementAdapter)

            valueType.type ->
                typeAdapter = createValueTypeAdapter(typeAdapter, elementAdapter)

            loadContextType.type ->
                typeAdapter = createLoadContextTypeAdapter(typeAdapter, elementAdapter)

            // Only this branch drops the delegate: the additional-info adapter is built from the
            // element adapter alone.
            offerAdditionalInfoType.type ->
                typeAdapter = createOfferAdditionalInfoTypeAdapter(elementAdapter)

            translationsListType.type ->
                typeAdapter = createTranslationsListTypeAdapter(typeAdapter, elementAdapter)
        }

        return typeAdapter
    }

    /**
     * The casts are unchecked and hold only because create calls each helper after matching the
     * corresponding token; nullSafe makes JSON null read as null and a null value write as null
     * without reaching the wrapped adapter.
     */
    private fun <T> createTranslationsListTypeAdapter(typeAdapter: TypeAdapter<T>, elementAdapter: TypeAdapter<JsonElement>) =
            TranslationsListTypeAdapter(typeAdapter as TypeAdapter<List<RestTranslation>>, elementAdapter)
                    .nullSafe() as TypeAdapter<T>

    private fun <T> createOffersApiListTypeAdapter(typeAdapter: TypeAdapter<T>, elementAdapter: TypeAdapter<JsonElement>) =
            OffersApiListTypeAdapter(typeAdapter as TypeAdapter<List<RestOffer>>, elementAdapter)
                    .nullSafe() as TypeAdapter<T>

    private fun <T> createOffersListTypeAdapter(typeAdapter: TypeAdapter<T>, elementAdapter: TypeAdapter<JsonElement>) =
            OffersListTypeAdapter(typeAdapter as TypeAdapter<List<eu.drarorix.driverest.service.offers.dto.RestOffer>>, elementAdapter)
                    .nullSafe() as TypeAdapter<T>


    private fun <T> createOfferAdditionalInfoTypeAdapter(elementAdapter: TypeAdapter<JsonElement>) =
            OfferAdditionalInfoTypeAdapter(elementAdapter)
                    .nullSafe() as TypeAdapter<T>
    private fun <T> createValueTypeAdapter(typeAdapter: TypeAdapter<T>, elementAdapter: TypeAdapter<JsonElement>) =
            ValueTypeAdapter(typeAdapter as TypeAdapter<RestValue>, elementAdapter)
                    .nullSafe() as TypeAdapter<T>

    private fun <T> createLoadContextTypeAdapter(typeAdapter: TypeAdapter<T>, elementAdapter: TypeAdapter<JsonElement>) =
            LoadContextTypeAdapter(typeAdapter as TypeAdapter<RestLoadContext>, elementAdapter)
                    .nullSafe() as TypeAdapter<T>

    /**
     * The offer adapter also gets the Gson instance so it can parse nested objects by class.
     */
    private fun <T> createOfferTypeAdapter(gson: Gson, typeAdapter: TypeAdapter<T>, elementAdapter: TypeAdapter<JsonElement>) =
            OfferTypeAdapter(gson, typeAdapter as TypeAdapter<RestOffer>, elementAdapter)
                    .nullSafe() as TypeAdapter<T>

}
