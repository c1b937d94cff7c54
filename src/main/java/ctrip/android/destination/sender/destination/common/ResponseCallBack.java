/*
 * Runtime method annotation that names a SenderCallBack class. When it is present, SenderProxy
 * creates a new instance for each call and uses it instead of DataEvent or cache delivery.
 */
package ctrip.android.destination.sender.destination.common;

import ctrip.business.util.SenderCallBack;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 服务器返回callback
 *
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ResponseCallBack {
    Class<? extends SenderCallBack> senderCallBackClazz();
}
