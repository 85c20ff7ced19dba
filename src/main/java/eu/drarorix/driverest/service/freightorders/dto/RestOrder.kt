/*
 * Describes a freight order as JSON gives it: its id, route, loads and execution period, plus an
 * optional number, status, shipper, requirements, vehicle and attachment list.
 */
package eu.drarorix.driverest.service.freightorders.dto

import com.google.gson.annotations.SerializedName
import eu.drarorix.driverest.service.dto.RestLoad
import eu.drarorix.driverest.service.dto.RestTimePeriod

/**
 * The JSON key execution fills the property period, so renaming the property does not change the
 * JSON key; period reuses RestTimePeriod, so its alternate start and end keys are accepted here
 * too.
 */
data class RestOrder(
    @SerializedName("id")
    val id: String,
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("route")
    val route: RestOrderRoute,
    @SerializedName("loads")
    val loads: List<RestLoad>,
    @SerializedName("shipper")
    val shipper: RestOrderCompany? = null,
    @SerializedName("execution")
    val period: RestTimePeriod,
    @SerializedName("requirements")
    val requirements: RestRequirements? = null,
    @SerializedName("vehicle")
    val vehicle: RestOrderVehicle? = null,
    @SerializedName("attachments")
    val attachments: List<RestOrderAttachment>? = null
)
