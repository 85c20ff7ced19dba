package network;

import eu.drarorix.driverest.annotation.ApiHostUrlKt;
import eu.drarorix.driverest.config.Environment;

/**
 * Base URLs of the app's own Retrofit services: the @ApiHostUrl host of the service for the app's
 * environment.
 */
public final class BaseUrls {
    /** The environment the app talks to. */
    public static final Environment ENVIRONMENT = Environment.DEV;

    private BaseUrls() {
    }

    public static String forService(Class<?> service) {
        return ApiHostUrlKt.getHostUrl(service, ENVIRONMENT);
    }
}
