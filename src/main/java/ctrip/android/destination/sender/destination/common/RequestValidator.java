/*
 * Runtime method annotation that names a Validator class; SenderProxy creates it on each check and
 * fails when doValidated returns non-empty text.
 */
package ctrip.android.destination.sender.destination.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自定义数据校验 通过一个注解接口传递到校验类中校验
 *
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestValidator {
    Class<? extends Validator> validatorClazz();
}
