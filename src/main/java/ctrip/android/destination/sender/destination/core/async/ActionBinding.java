/*
 * Runtime method annotation naming the class that AsyncProxyHandler gets an instance of from
 * SenderFactory and whose same-named public method it calls.
 */
package ctrip.android.destination.sender.destination.core.async;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 绑定Action与实现的关系
 */
@SuppressWarnings("rawtypes")
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ActionBinding {

    public Class targetClass();
}
