package app.annotations.named;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import o00O0OOO.o0O0O00_2;
import o00O0OOO.o0Oo0oo_2;

/**
 * Method and constructor annotation bound to the DefaultTypeUse qualifier.
 * */
@Target({ ElementType.METHOD, ElementType.CONSTRUCTOR })
@o0Oo0oo_2(qualifier = DefaultTypeUse.class)
public @interface MethodTargetBinding {
    @o0O0O00_2("value")
    String[] methods();
    String[] value();
}
