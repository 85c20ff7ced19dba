/*
 * Required truck bodies plus optional remarks; only shippingRemarks is declared nullable.
 */
package eu.lanlenex.rest.rxservice.freights.objects

import com.google.gson.annotations.SerializedName

data class Requirements(
    @SerializedName("required_truck_bodies") val truckBodies: List<String>,
    @SerializedName("shipping_remarks") val shippingRemarks: String?
)
