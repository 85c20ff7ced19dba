/*
 * Holds one company as read from a remote JSON object, with SerializedName mapping the snake_case
 * keys onto the camel-case fields. Gson fills the fields directly, and the getters and setters
 * only read and write them.
 */
package eu.lanlenex.rest.rxservice.companies.objects;

import com.google.gson.annotations.SerializedName;

import db.RemoteObject;

public class Companies extends RemoteObject {

    /**
     * Unannotated fields such as id, email and telephone use their own names as JSON keys; a
     * missing id stays 0.
     */
    private int id;

    @SerializedName("vat_id")
    private String vatId;

    @SerializedName("legal_name")
    private String legalName;

    @SerializedName("native_name")
    private String nativeName;

    @SerializedName("short_name")
    private String shortName;

    @SerializedName("short_native_name")
    private String shortNativeName;

    private String email;

    private String telephone;

    /**
     * Public as well as exposed through getAddress and setAddress, so both routes read and change
     * the same reference.
     */
    public AddressObject address;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVatId() {
        return vatId;
    }

    public void setVatId(String vatId) {
        this.vatId = vatId;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getNativeName() {
        return nativeName;
    }

    public void setNativeName(String nativeName) {
        this.nativeName = nativeName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getShortNativeName() {
        return shortNativeName;
    }

    public void setShortNativeName(String shortNativeName) {
        this.shortNativeName = shortNativeName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public AddressObject getAddress() {
        return address;
    }

    public void setAddress(AddressObject address) {
        this.address = address;
    }
}
