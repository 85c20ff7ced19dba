package eu.drarorix.driverest.service.freightorders.dto

import com.google.gson.annotations.SerializedName

/**
 * DTO class representing loading requirements of an order, decoded from REST service JSON response
 */
data class RestRequirements(
        @SerializedName("is_ftl")
        val ftl: Boolean? = null,
        @SerializedName("is_tracking_system_required")
        val trackingSystemRequired: Boolean? = null,
        @SerializedName("is_truck_crane_required")
        val truckCraneRequired: Boolean? = null,
        @SerializedName("is_lift_required")
        val liftRequired: Boolean? = null,
        @SerializedName("is_tir_cable_required")
        val tirCableRequired: Boolean? = null,
        @SerializedName("shipping_remarks")
        val shippingRemarks: String? = null,
        @SerializedName("required_ways_of_loading")
        val waysOfLoading: List<String>? = null,
        @SerializedName("required_truck_bodies")
        val truckBodies: List<String>? = null,
        @SerializedName("required_adr_classes")
        val adrClasses: List<String>? = null
)
