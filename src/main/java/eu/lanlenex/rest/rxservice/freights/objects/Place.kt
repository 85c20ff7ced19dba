/*
 * Place wrapping one Address; the JSON key is address itself.
 */
package eu.lanlenex.rest.rxservice.freights.objects

data class Place(
    val address: Address
)
