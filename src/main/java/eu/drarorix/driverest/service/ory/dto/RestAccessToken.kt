/*
 * Token response read by Gson: the access token, its expires_in lifetime as an Int, and a refresh
 * token.
 */
package eu.drarorix.driverest.service.ory.dto

import com.google.gson.annotations.SerializedName

data class RestAccessToken(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_in")
    val validityTimeInSeconds: Int,
    @SerializedName("refresh_token")
    val refreshToken: String
)
