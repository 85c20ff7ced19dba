/*
 * Wraps ids as a "$in" list, for example {"$in":[1,2]}.
 */
package eu.lanlenex.rest.rxservice.companies.objects

import com.google.gson.annotations.SerializedName

data class IdFilter (@SerializedName("\$in") val ids: List<Long>)
