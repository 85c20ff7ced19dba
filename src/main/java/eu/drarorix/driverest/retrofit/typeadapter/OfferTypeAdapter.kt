/*
 * Reads a RestOffer from one parsed JSON tree: the delegate builds the base object, then the
 * "type" field decides where the loading and unloading places come from and copies them in.
 * Writing goes straight to the delegate.
 */
package eu.drarorix.driverest.retrofit.typeadapter

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import eu.drarorix.driverest.service.offersapi.dto.RestOffer
import eu.drarorix.driverest.service.offersapi.dto.RestOfferFreight
import eu.drarorix.driverest.service.offersapi.dto.RestOfferVehicle

class OfferTypeAdapter(private val gson: Gson,
                       private val delegateTypeAdapter: TypeAdapter<RestOffer>,
                       private val elementAdapter: TypeAdapter<JsonElement>) : TypeAdapter<RestOffer>() {

    override fun write(out: JsonWriter, value: RestOffer) {
        delegateTypeAdapter.write(out, value)
    }

    override fun read(input: JsonReader): RestOffer {
        // The value is parsed once into a tree so both the delegate and the field lookups below
        // can read it; asJsonObject throws if the value is not a JSON object.
        val json = elementAdapter.read(input).asJsonObject
        val delegate = delegateTypeAdapter.fromJsonTree(json)

        // A missing "type" makes this call fail; any string other than the two constants keeps the
        // delegate's places as parsed.
        return when(json["type"].asString) {
            TYPE_FREIGHT ->  {
                val freight = gson.fromJson(json["freight"], RestOfferFreight::class.java)

                // The spot with the lowest order is the loading place, the highest the unloading place
                val startPlace = freight.spots.minBy { i -> i.order }?.place ?: throw NullPointerException("Missing loading place")
                // minBy and maxBy return null for an empty spots list, which raises these
                // exceptions; on ties the first such spot wins. Example: orders 3, 1, 2 give
                // loading from order 1 and unloading from order 3; a single spot is both places.
                val endPlace = freight.spots.maxBy { i -> i.order }?.place ?: throw NullPointerException("Missing unloading place")

                // copy keeps every other field the delegate parsed and replaces only the two
                // places.
                delegate.copy(
                        loadingPlace = startPlace,
                        unloadingPlace = endPlace
                )
            }
            TYPE_VEHICLE -> {
                // Vehicle offers carry both places directly, so no ordering is needed.
                val vehicle = gson.fromJson(json["vehicle"], RestOfferVehicle::class.java)

                delegate.copy(
                        loadingPlace = vehicle.loadingPlace,
                        unloadingPlace = vehicle.unloadingPlace
                )
            }

            else -> {
                delegate
            }
        }
    }

    companion object {
        private const val TYPE_FREIGHT = "freight"
        private const val TYPE_VEHICLE = "vehicle"
    }
}
