/*
 * Maps one search result item; both employee and company are nullable, so either may be absent in
 * the JSON.
 */
package eu.lanlenex.rest.rxservice.companies.objects

import com.google.gson.annotations.SerializedName
import eu.selmera.service.companies.model.EmployeeV3
import eu.fensatia.services.companies.objects.Company

data class SearchItemRemoteDto(
    @SerializedName("employee") val employee: EmployeeV3?,
    @SerializedName("company") val company: Company?
)
