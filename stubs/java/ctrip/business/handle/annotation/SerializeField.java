/* Host stand-in: the field annotation of the host's bean serializer. */
package ctrip.business.handle.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SerializeField {
    int index() default 0;

    int length() default 0;

    boolean require() default false;

    String serverType() default "";

    String format() default "";

    SerializeType type() default SerializeType.Default;
}
