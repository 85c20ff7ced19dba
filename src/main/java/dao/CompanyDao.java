package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import eu.drarorix.tm.repository.model.Company;

/**
 * Writes companies to the Company table.
 */
@Dao
public interface CompanyDao {
    /** Inserts the company, replacing the row with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplace(Company company);
}
