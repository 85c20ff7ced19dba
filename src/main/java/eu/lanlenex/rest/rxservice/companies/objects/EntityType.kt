/*
 * Holds Gson-mapped entity types, written as a "$in" list, for example EMPLOYEE.
 */
package eu.lanlenex.rest.rxservice.companies.objects

import com.google.gson.annotations.SerializedName

data class EntityType(
    @SerializedName("\$in")
    val types: List<String>
) {
    companion object {
        const val EMPLOYEE = "employee"
    }
}
