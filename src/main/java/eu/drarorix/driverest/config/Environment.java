/*
 * Deployment stage that selects which ApiHostUrl value becomes the base URL.
 */
package eu.drarorix.driverest.config;

public enum Environment {
    DEV,
    RC,
    PROD
}
