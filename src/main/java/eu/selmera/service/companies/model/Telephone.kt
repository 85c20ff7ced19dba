/*
 * Gson model of one telephone entry of an employee: prefix, number and type, all strings.
 */
package eu.selmera.service.companies.model

import com.google.gson.annotations.SerializedName

data class Telephone(@SerializedName("prefix") var prefix: String,
                @SerializedName("number") var number: String,
                @SerializedName("type") var type: String)
