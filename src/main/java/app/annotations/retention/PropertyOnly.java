package app.annotations.retention;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

/**
 * Source-only annotation for Kotlin properties.
 */
@kotlin.annotation.Target(
  allowedTargets = AnnotationTarget.PROPERTY
)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@Retention(RetentionPolicy.SOURCE)
@Target({})
public @interface PropertyOnly {
}
