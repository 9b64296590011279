/*
 * Bottom qualifier of the named hierarchy, below both DefaultTypeUse and NamedTypeUse, so it is a
 * subtype of each.
 */
package app.annotations.named;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TargetLocations;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TypeUseLocation;

/** Bottom qualifier below both DefaultTypeUse and NamedTypeUse. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf({DefaultTypeUse.class, NamedTypeUse.class})
@TargetLocations({
    // Accepted only on explicit bounds; unlike BoundedTypeUse, it is the default at no location.
    TypeUseLocation.EXPLICIT_LOWER_BOUND,
    TypeUseLocation.EXPLICIT_UPPER_BOUND
})
public @interface MultiTypeUse {
}
