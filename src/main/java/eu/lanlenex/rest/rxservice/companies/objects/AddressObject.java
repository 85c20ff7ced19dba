package eu.lanlenex.rest.rxservice.companies.objects;

import com.google.gson.annotations.SerializedName;

/**
 * Postal address of a Companies record. Any key absent from the payload leaves its field null.
 */
public class AddressObject {

    public String country;

    public String locality;

    @SerializedName("postal_code")
    public String postalCode;

    @SerializedName("street_address")
    public String streetAddress;
}
