/*
 * Attaches a SenderCallBack subclass to a sender-interface method, and stays readable by
 * reflection at runtime.
 */
package ctrip.android.destination.repository.remote.old.sender.common;

import ctrip.android.basebusiness.sotp.SenderCallBack;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ResponseCallBack {

	Class<? extends SenderCallBack> senderCallBackClazz();
}
