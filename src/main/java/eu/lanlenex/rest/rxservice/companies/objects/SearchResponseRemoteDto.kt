/*
 * Reads the JSON "finder" array into a list of search items.
 */
package eu.lanlenex.rest.rxservice.companies.objects

import com.google.gson.annotations.SerializedName

data class SearchResponseRemoteDto(
    @SerializedName("finder") val searchItems: List<SearchItemRemoteDto>
)
