/*
 * Builds a direct download URL for a media asset without sending any request. The host comes from
 * the ApiHostUrl annotation on MediaStorageApi for the current environment, and the path template
 * comes from the GET annotation on getAsset, read by reflection. Because the id replaces the {id}
 * placeholder, the link matches the path Retrofit itself would request.
 */
package eu.drarorix.driverest.service.mediastorage.repo;

import eu.drarorix.driverest.annotation.ApiHostUrlKt;
import eu.drarorix.driverest.config.Environment;
import eu.drarorix.driverest.service.mediastorage.restfit.MediaStorageApi;

import java.lang.reflect.Method;

import retrofit2.http.GET;

public final class MediaStorageRepo implements MediaStorageRemoteRepo {

    private final MediaStorageApi api;
    private final Environment environment;

    public MediaStorageRepo(MediaStorageApi api, Environment environment) {
        this.api = api;
        this.environment = environment;
    }

    private String getEndpointPath(String id) {
        try {
            // Looking up getAsset by name ties the URL to the API declaration, so renaming that
            // method or changing its parameter makes this throw.
            final Method method = MediaStorageApi.class.getDeclaredMethod("getAsset", String.class);
            final GET annotation = method.getAnnotation(GET.class);

            if (annotation != null && annotation.value() != null) {
                // For example, id abc turns /v1/assets/{id} into /v1/assets/abc; the id is
                // inserted exactly as given, without URL encoding.
                return annotation.value().replace("{id}", id);
            }
        } catch (NoSuchMethodException e) {
            // rethrow throws the checked exception itself, so this throw statement only satisfies
            // the compiler.
            throw rethrow(e);
        }

        // Reached when the GET annotation cannot be found on the method at runtime.
        throw new IllegalArgumentException(
                "Media Storage api endpoint is null. Check ProGuard rules for MediaStorageApi class"
        );
    }

    @Override
    public String getDirectLink(String id) {
        String hostUrl = ApiHostUrlKt.getHostUrl(MediaStorageApi.class, environment);
        // Host and path are joined with no separator added, relying on the path template starting
        // with a slash.
        return hostUrl + getEndpointPath(id);
    }

    // Propagates a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
