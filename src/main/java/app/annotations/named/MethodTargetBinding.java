/*
 * Postcondition annotation: the expressions in value hold DefaultTypeUse once the method or
 * constructor returns.
 */
package app.annotations.named;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.QualifierArgument;
import org.checkerframework.framework.qual.PostconditionAnnotation;

/**
 * Method and constructor annotation bound to the DefaultTypeUse qualifier.
 * */
@Target({ ElementType.METHOD, ElementType.CONSTRUCTOR })
@PostconditionAnnotation(qualifier = DefaultTypeUse.class)
public @interface MethodTargetBinding {
    // Fills the value element of the DefaultTypeUse it ensures.
    @QualifierArgument("value")
    String[] methods();
    String[] value();
}
