package ctrip.android.destination.repository.remote.old.sender.core.http.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Param of Http
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface HttpParam {

    /**
     * 参数名
     * @return
     */
    String value() default "";

    /**
     * 参数类型
     * @value string or file
     * @return
     */
    ParamType paramType() default ParamType.STRING;
}
