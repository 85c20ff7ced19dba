/*
 * Holds one Int for each rating key, rating_1 through rating_5, as mapped by Gson.
 */
package eu.drarorix.driverest.service.ratings.dto

import com.google.gson.annotations.SerializedName

data class RestRatingAggregated(
    @SerializedName("rating_1")
    val rating1: Int,
    @SerializedName("rating_2")
    val rating2: Int,
    @SerializedName("rating_3")
    val rating3: Int,
    @SerializedName("rating_4")
    val rating4: Int,
    @SerializedName("rating_5")
    val rating5: Int
)
