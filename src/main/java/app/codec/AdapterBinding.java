/*
 * Runtime-visible annotation naming a class to bind, with null-safety on by default.
 */
package app.codec;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AdapterBinding {
    Class value();

    boolean nullSafe() default true;
}
