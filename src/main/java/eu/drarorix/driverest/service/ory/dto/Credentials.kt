/*
 * Login body for Gson; transId is sent under the JSON key username.
 */
package eu.drarorix.driverest.service.ory.dto

import com.google.gson.annotations.SerializedName

data class Credentials(
    @SerializedName("username")
    val transId: String,
    @SerializedName("password")
    val password: String
)
