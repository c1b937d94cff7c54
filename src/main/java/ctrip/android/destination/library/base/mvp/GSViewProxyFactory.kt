/*
 * Wraps a view in a dynamic proxy that implements clazz, loaded through the application's class
 * loader, and sends every call to a GSViewProxyHandler built around the view.
 */
package ctrip.android.destination.library.base.mvp

import ctrip.base.component.CtripBaseApplication

import java.lang.reflect.Proxy

fun <T : GSMvpContract.GSIView> newProxy(view: T, clazz: Class<*>): T {
    var app = CtripBaseApplication.getInstance()
    return Proxy.newProxyInstance(app.classLoader, arrayOf(clazz), GSViewProxyHandler(view)) as T
}
