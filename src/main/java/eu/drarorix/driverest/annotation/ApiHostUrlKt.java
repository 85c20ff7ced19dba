/*
 * Looks up the base URL for a class from its ApiHostUrl annotation and returns the dev, rc or prod
 * value that matches the given environment.
 */
package eu.drarorix.driverest.annotation;

import eu.drarorix.driverest.config.Environment;

import kotlin.jvm.internal.Intrinsics;

public final class ApiHostUrlKt {
    public static final String getHostUrl(Class<?> javaClass, Environment environment)
            throws IllegalArgumentException {
        Intrinsics.checkNotNullParameter(javaClass, "javaClass");
        Intrinsics.checkNotNullParameter(environment, "environment");

        ApiHostUrl annotation = javaClass.getAnnotation(ApiHostUrl.class);
        // A class without the annotation cannot be resolved, so the API creation in DriveRest
        // fails here with IllegalArgumentException.
        if (annotation == null) throw new IllegalArgumentException("Api host url is null");

        switch (environment) {
            case RC:
                return annotation.rc();
            case PROD:
                return annotation.prod();
            case DEV:
            // DEV and any unmatched case both return the dev value.
            default:
                return annotation.dev();
        }
    }
}
