package app.annotations.retention;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

/**
 * Annotation for Kotlin types kept in the binary.
 */
@kotlin.annotation.Target(
  allowedTargets = AnnotationTarget.TYPE
)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
@Target({})
public @interface TypeBinary {
}
