/*
 * Data access interface returned by the database, with clearAll as its only operation.
 */
package ir.galretra.driver.model.repository.database.dao;

public interface GalretraDao {
    void clearAll();
}
