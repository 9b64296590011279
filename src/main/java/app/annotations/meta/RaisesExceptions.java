/*
 * Source-retained annotation for methods and constructors, with matching Kotlin targets for
 * functions, property accessors and constructors, so it never reaches class files.
 */
package app.annotations.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

/**
 * Source-only annotation listing the exception classes a method or constructor may throw.
 */
@kotlin.annotation.Target(
    allowedTargets = {
        AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER,
        AnnotationTarget.CONSTRUCTOR
    }
)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface RaisesExceptions {
    // Required, with no default; each entry must be Throwable or a subclass.
    Class<? extends Throwable>[] exceptionClasses();
}
