/*
 * Gson shape of a postal address with getters and setters. Snake_case JSON keys such as
 * "postal_code" are bound to camelCase fields through SerializedName, and each "_native" key has
 * its own field beside the plain one.
 */
package eu.fensatia.services.companies.objects;

import com.google.gson.annotations.SerializedName;

public class Address
{
	/**
	 * No annotation is needed on country and locality, because the JSON keys equal the field
	 * names.
	 */
	private String country;
	private String locality;
	/**
	 * "locality_native" is read separately from "locality", so either one can be absent without
	 * affecting the other.
	 */
	@SerializedName("locality_native")
	private String localityNative;
	@SerializedName("postal_code")
	private String postalCode;
	@SerializedName("street_address")
	private String streetAddress;
	@SerializedName("street_address_native")
	private String streetAddressNative;

	public String getCountry()
	{
		return country;
	}

	public String getLocality()
	{
		return locality;
	}

	public String getLocalityNative()
	{
		return localityNative;
	}

	public String getPostalCode()
	{
		return postalCode;
	}

	public String getStreetAddress()
	{
		return streetAddress;
	}

	public String getStreetAddressNative()
	{
		return streetAddressNative;
	}

	public void setCountry(String country)
	{
		this.country = country;
	}

	public void setLocality(String locality)
	{
		this.locality = locality;
	}

	public void setLocalityNative(String localityNative)
	{
		this.localityNative = localityNative;
	}

	public void setPostalCode(String postalCode)
	{
		this.postalCode = postalCode;
	}

	public void setStreetAddress(String streetAddress)
	{
		this.streetAddress = streetAddress;
	}

	public void setStreetAddressNative(String streetAddressNative)
	{
		this.streetAddressNative = streetAddressNative;
	}
}
