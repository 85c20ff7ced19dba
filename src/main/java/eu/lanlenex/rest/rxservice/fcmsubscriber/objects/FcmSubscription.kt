/*
 * Gson model of an FCM subscription. JSON keys map to properties, with application_id read into
 * applicationPackage and creation_date kept as a plain string.
 */
package eu.lanlenex.rest.rxservice.fcmsubscriber.objects

import com.google.gson.annotations.SerializedName

data class FcmSubscription(
    @SerializedName("id") val id: String,

    @SerializedName("account_id") val accountId: Long,

    @SerializedName("fcm_token") val fcmToken: String,

    @SerializedName("application_id") val applicationPackage: String,

    @SerializedName("device_id") val deviceId: String,

    @SerializedName("creation_date") val creationDate: String
)
