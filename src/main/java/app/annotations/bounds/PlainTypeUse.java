package app.annotations.bounds;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import o00O0OOO.OooOOO0_2;
import o00O0OOO.o00O0O_2;
import org.checkerframework.framework.qual.SubtypeOf;

/** Top qualifier of the hierarchy. */
@OooOOO0_2
@o00O0O_2
@SubtypeOf({})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface PlainTypeUse {
}
