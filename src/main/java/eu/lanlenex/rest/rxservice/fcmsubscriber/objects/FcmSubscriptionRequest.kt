/*
 * Gson body with app, device and token; applicationPackage maps to application_id, the same key
 * FcmSubscription uses.
 */
package eu.lanlenex.rest.rxservice.fcmsubscriber.objects

import com.google.gson.annotations.SerializedName

data class FcmSubscriptionRequest(
    @SerializedName("application_id") val applicationPackage: String,

    @SerializedName("device_id") val deviceId: String,

    @SerializedName("fcm_token") val fcmToken: String
)
