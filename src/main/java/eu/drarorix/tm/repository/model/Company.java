package eu.drarorix.tm.repository.model;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of the Company table: the company's id, its name (and the lower-case form searched by)
 * and address, with the time of the last update.
 */
@Entity
public class Company {
    @PrimaryKey
    public long id;
    @NonNull
    public String name;
    @NonNull
    public String nameSearch;
    public long lastUpdateDate;
    @Embedded(prefix = "address_")
    @NonNull
    public Address address;

    public Company(long id, @NonNull String name, @NonNull String nameSearch, long lastUpdateDate,
            @NonNull Address address) {
        this.id = id;
        this.name = name;
        this.nameSearch = nameSearch;
        this.lastUpdateDate = lastUpdateDate;
        this.address = address;
    }

    /**
     * The company's address, stored in the address_ columns; only the country is required.
     */
    public static class Address {
        @NonNull
        public String country;
        public String postCode;
        public String locality;
        public String street;

        public Address(@NonNull String country, String postCode, String locality, String street) {
            this.country = country;
            this.postCode = postCode;
            this.locality = locality;
            this.street = street;
        }
    }
}
