/*
 * Runtime method annotation that names the request bean class SenderProxy creates as the target
 * for ProtcolParam arguments that give no requestBean.
 */
package ctrip.android.destination.sender.destination.common;

import ctrip.business.CtripBusinessBean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记用来传递给服务器的数据访问对象
 *
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestParam {
	Class<? extends CtripBusinessBean> requestBean();
}
