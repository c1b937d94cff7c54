/*
 * Runtime-retained marker for functions and types that carries a ThreadMode, ASYNC_MAIN by
 * default, for code that reads it by reflection.
 */
package ctrip.android.destination.library.base.mvp.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FUNCTION,AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewProxy(val threadMode: ThreadMode = ThreadMode.ASYNC_MAIN)
