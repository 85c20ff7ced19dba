/*
 * Has the same shape as ContactResponseEmbeddedRemoteDto: a "contacts" array of contact records.
 */
package eu.lanlenex.rest.rxservice.contacts.objects

import com.google.gson.annotations.SerializedName

data class ContactResponseRemoteDto(@SerializedName("contacts") val contacts: List<ContactRemoteDto>)
