/*
 * Runtime method marker, read by reflection, that records a caller tag in cacheFromTag and an
 * isProcessUrl flag that defaults to true.
 */
package ctrip.android.destination.sender.destination.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 可以标记这个方法是命令,点击之后直接就执行,不用回调
 *
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Command {
	/**
	 * 从哪个地方传递的过来。如activity的名字 相当于TAG
	 */
	String cacheFromTag();
	boolean isProcessUrl() default true;
}
