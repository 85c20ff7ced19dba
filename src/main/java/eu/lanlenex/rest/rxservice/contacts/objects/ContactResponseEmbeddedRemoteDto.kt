/*
 * Reads a "contacts" array of contact records from a JSON object.
 */
package eu.lanlenex.rest.rxservice.contacts.objects

import com.google.gson.annotations.SerializedName

data class ContactResponseEmbeddedRemoteDto(@SerializedName("contacts") val contacts: List<ContactRemoteDto>)
