/*
 * Gson shape of a company record with plain getters and setters. Snake_case keys are bound through
 * SerializedName, and the address arrives as a nested Address object. Dates stay as the raw
 * strings from the JSON, and no parsing or checking is done here. CompanyResponse extends this
 * class, so every field here is also filled when that response is read.
 */
package eu.fensatia.services.companies.objects;

import com.google.gson.annotations.SerializedName;

public class Company
{
	/**
	 * Stays null when the JSON has no "address" object, so callers must check it before reading
	 * its parts.
	 */
	private Address address;
	@SerializedName("company_number")
	private String companyNumber;
	private String email;
	/**
	 * Date values are kept as text exactly as sent, so any parsing or time zone handling happens
	 * wherever they are read.
	 */
	@SerializedName("establishment_date")
	private String establishmentDate;
	@SerializedName("fax_number")
	private String faxNumber;
	/**
	 * A primitive int, so a missing "id" leaves 0 rather than null.
	 */
	private int id;
	/**
	 * Gson builds the object through the implicit no-arg constructor, so this initializer runs
	 * first: a payload without "is_authorized" leaves true, and only an explicit false clears it.
	 */
	@SerializedName("is_authorized")
	private boolean isAuthorized = true;
	@SerializedName("legal_name")
	private String legalName;
	@SerializedName("native_name")
	private String nativeName;
	@SerializedName("registration_date")
	private String registrationDate;
	@SerializedName("registration_number")
	private String registrationNumber;
	@SerializedName("short_name")
	private String shortName;
	@SerializedName("short_native_name")
	private String shortNativeName;
	private String telephone;
	private String url;
	@SerializedName("vat_id")
	private String vatId;

	public Address getAddress()
	{
		return address;
	}

	public String getCompanyNumber()
	{
		return companyNumber;
	}

	public String getEmail()
	{
		return email;
	}

	public String getEstablishmentDate()
	{
		return establishmentDate;
	}

	public String getFaxNumber()
	{
		return faxNumber;
	}

	public int getId()
	{
		return id;
	}

	public String getLegalName()
	{
		return legalName;
	}

	public String getNativeName()
	{
		return nativeName;
	}

	public String getRegistrationDate()
	{
		return registrationDate;
	}

	public String getRegistrationNumber()
	{
		return registrationNumber;
	}

	public String getShortName()
	{
		return shortName;
	}

	public String getShortNativeName()
	{
		return shortNativeName;
	}

	public String getTelephone()
	{
		return telephone;
	}

	public String getUrl()
	{
		return url;
	}

	public String getVatId()
	{
		return vatId;
	}

	/**
	 * JavaBean naming puts no second "is" on the boolean getter, so the getter shares the field's
	 * name.
	 */
	public boolean isAuthorized()
	{
		return isAuthorized;
	}

	public void setAddress(Address address)
	{
		this.address = address;
	}

	/**
	 * The setter drops the "is" prefix, and its argument writes straight to isAuthorized.
	 */
	public void setAuthorized(boolean authorized)
	{
		isAuthorized = authorized;
	}

	public void setCompanyNumber(String companyNumber)
	{
		this.companyNumber = companyNumber;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public void setEstablishmentDate(String establishmentDate)
	{
		this.establishmentDate = establishmentDate;
	}

	public void setFaxNumber(String faxNumber)
	{
		this.faxNumber = faxNumber;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setLegalName(String legalName)
	{
		this.legalName = legalName;
	}

	public void setNativeName(String nativeName)
	{
		this.nativeName = nativeName;
	}

	public void setRegistrationDate(String registrationDate)
	{
		this.registrationDate = registrationDate;
	}

	public void setRegistrationNumber(String registrationNumber)
	{
		this.registrationNumber = registrationNumber;
	}

	public void setShortName(String shortName)
	{
		this.shortName = shortName;
	}

	public void setShortNativeName(String shortNativeName)
	{
		this.shortNativeName = shortNativeName;
	}

	public void setTelephone(String telephone)
	{
		this.telephone = telephone;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public void setVatId(String vatId)
	{
		this.vatId = vatId;
	}
}
