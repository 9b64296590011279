package app.annotations.bounds;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import o00O0OOO.OooO_2;
import o00O0OOO.o00000O_2;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TypeUseLocation;

/** Bottom qualifier of the hierarchy, tied to lower bounds and explicit bounds. */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@OooO_2(TypeUseLocation.LOWER_BOUND)
@SubtypeOf(TypeUseMarker.class)
@o00000O_2({
    TypeUseLocation.EXPLICIT_LOWER_BOUND,
    TypeUseLocation.EXPLICIT_UPPER_BOUND
})
public @interface BoundedTypeUse {
}
