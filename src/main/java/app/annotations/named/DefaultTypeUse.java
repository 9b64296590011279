/*
 * Top qualifier of the named hierarchy: NamedTypeUse and MultiTypeUse sit below it, and the
 * checker assumes it wherever no qualifier is written.
 */
package app.annotations.named;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.SubtypeOf;

/** Top qualifier of the hierarchy with optional string values. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@DefaultQualifierInHierarchy
@SubtypeOf({})
public @interface DefaultTypeUse {
   // Defaults to empty, so a bare annotation needs no arguments.
   String[] value() default {};
}
