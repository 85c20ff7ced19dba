/*
 * Maps the _links object, whose contact_persons entry holds account ids.
 */
package eu.drarorix.driverest.service.archivesearch.dto

import com.google.gson.annotations.SerializedName

data class RestLoadLinkedItems(
	@SerializedName("contact_persons")
	val contactPeople: RestLoadContactPeople
)
