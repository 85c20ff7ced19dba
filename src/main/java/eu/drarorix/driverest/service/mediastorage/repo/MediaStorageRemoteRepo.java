/*
 * Declares building a direct URL string for a stored media asset id.
 */
package eu.drarorix.driverest.service.mediastorage.repo;

public interface MediaStorageRemoteRepo {

    String getDirectLink(String id);
}
