/*
 * Gson DTO holding the account ids listed under contact_persons.
 */
package eu.drarorix.driverest.service.archivesearch.dto

import com.google.gson.annotations.SerializedName

data class RestLoadContactPeople(
	@SerializedName("ids")
	val accountIds: List<Long>
)
