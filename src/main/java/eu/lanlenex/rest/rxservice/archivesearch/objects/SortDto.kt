/*
 * Sort order by creation date that prints itself as JSON.
 */
package eu.lanlenex.rest.rxservice.archivesearch.objects

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class SortDto(
    @SerializedName("date_created")
    val byDate: Int = FROM_NEWEST
) {

    /**
     * Builds a new Gson on each call; the default order prints as {"date_created":-1}.
     */
    override fun toString() = Gson().toJson(this)

    companion object {

        const val FROM_OLDEST = +1
        const val FROM_NEWEST = -1
    }
}
