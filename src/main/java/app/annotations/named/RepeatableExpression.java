package app.annotations.named;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import o00O0OOO.OooO0OO_2;
import o00O0OOO.o0O0O00_2;
import o00O0OOO.o0OoOo0_2;

/**
 * Repeatable method and constructor annotation bound to the DefaultTypeUse qualifier,
 * holding expressions, methods and an expected boolean result.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Repeatable(RepeatableExpression.Container.class)
@OooO0OO_2(qualifier = DefaultTypeUse.class)
@o0OoOo0_2
public @interface RepeatableExpression {
    @o0O0O00_2("value") String[] methods();
    String[] expression();
    boolean result();

    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @OooO0OO_2(qualifier = DefaultTypeUse.class)
    @o0OoOo0_2
    @interface Container {
        RepeatableExpression[] value();
    }
}
