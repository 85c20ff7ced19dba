/*
 * Runtime annotation on a type or another annotation type, holding one base URL for each
 * deployment stage; any value left unset is an empty string.
 */
package eu.drarorix.driverest.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiHostUrl {
    String dev() default "";

    String rc() default "";

    String prod() default "";
}
