/*
 * Holds begin and end as raw strings, with no parsing or ordering check.
 */
package eu.lanlenex.rest.rxservice.freights.objects

data class TimeSpan(val begin: String, val end: String)
