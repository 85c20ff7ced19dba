/*
 * Pairs one Place with an ordered list of Operation values, compared by content.
 */
package eu.lanlenex.rest.rxservice.freights.objects

data class Spot(val place: Place, val operations: List<Operation>)
