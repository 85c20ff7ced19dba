/*
 * Holds RestOffer's "_links" data; with no @SerializedName, Gson matches property names by
 * default.
 */
package eu.drarorix.driverest.service.offers.dto

data class RestOfferAdditionalInfo(
    val offererEmployeeId: Long,
    val companyId: Long,
    val contactPeopleEmployeeIds: List<Long>,
    val requiredTruckBodies: List<String>?,
    val truckBody: String?
)
