/*
 * Qualifier between DefaultTypeUse above and MultiTypeUse below, holding one string.
 */
package app.annotations.named;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

/** Qualifier below DefaultTypeUse carrying a single string value. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf(DefaultTypeUse.class)
public @interface NamedTypeUse {
    // Required with no default, unlike the optional array in DefaultTypeUse, so each use names one
    // string.
    String value();
}
