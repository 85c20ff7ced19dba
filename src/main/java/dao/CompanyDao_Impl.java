/*
 * Writes a Company row with INSERT OR REPLACE inside a transaction: the insertion adapter binds
 * the company's fields, with its embedded Address flattened into the address_ columns, in the
 * column order of its query.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import eu.drarorix.tm.repository.model.Company;

/**
 * Room implementation of CompanyDao over the database's Company table.
 */
public final class CompanyDao_Impl implements CompanyDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Company> __insertionAdapterOfCompany;

    public CompanyDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCompany = new EntityInsertionAdapter<Company>(__db) {
            @Override
            public String createQuery() {
                // Columns and placeholders pair by position: id is 1, name 2, nameSearch 3,
                // lastUpdateDate 4 and the four address fields 5 to 8, so the bind method must use
                // the same numbers.
                return "INSERT OR REPLACE INTO `Company` (`id`,`name`,`nameSearch`,`lastUpdateDate`,`address_country`,`address_postCode`,`address_locality`,`address_street`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Company value) {
                // id and lastUpdateDate are bound as numbers with no null check; a row whose id
                // already exists is replaced in full, not merged.
                stmt.bindLong(1, value.id);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.nameSearch == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.nameSearch);
                }
                stmt.bindLong(4, value.lastUpdateDate);
                final Company.Address _tmpAddress = value.address;
                // A null Address writes NULL into all four address columns, the same result as an
                // Address whose fields are all null.
                if (_tmpAddress != null) {
                    if (_tmpAddress.country == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _tmpAddress.country);
                    }
                    if (_tmpAddress.postCode == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _tmpAddress.postCode);
                    }
                    if (_tmpAddress.locality == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmpAddress.locality);
                    }
                    if (_tmpAddress.street == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, _tmpAddress.street);
                    }
                } else {
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                }
            }
        };
    }

    @Override
    public void insertOrReplace(final Company company) {
        __db.assertNotSuspendingTransaction();
        // The insert commits only after setTransactionSuccessful; if the insert throws,
        // endTransaction rolls it back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfCompany.insert(company);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
