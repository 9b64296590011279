/*
 * Conditional postcondition: when the method or constructor returns result, the expressions hold
 * DefaultTypeUse. Repeated uses gather into Container, which carries the same meta-annotations.
 * InheritedAnnotation passes it to overriding methods.
 */
package app.annotations.named;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.ConditionalPostconditionAnnotation;
import org.checkerframework.framework.qual.QualifierArgument;
import org.checkerframework.framework.qual.InheritedAnnotation;

/**
 * Repeatable method and constructor annotation bound to the DefaultTypeUse qualifier,
 * holding expressions, methods and an expected boolean result.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Repeatable(RepeatableExpression.Container.class)
@ConditionalPostconditionAnnotation(qualifier = DefaultTypeUse.class)
@InheritedAnnotation
public @interface RepeatableExpression {
    // Fills the value element of the ensured DefaultTypeUse.
    @QualifierArgument("value") String[] methods();
    // Expressions the guarantee covers.
    String[] expression();
    // Return value that triggers the guarantee.
    boolean result();

    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @ConditionalPostconditionAnnotation(qualifier = DefaultTypeUse.class)
    @InheritedAnnotation
    @interface Container {
        // Holds each repeated use in source order.
        RepeatableExpression[] value();
    }
}
