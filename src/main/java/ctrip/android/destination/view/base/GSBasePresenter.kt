/*
 * Keeps the presenter's view behind a proxy built by newProxy, plus a list of models whose
 * resources are released together. attach must run before view is read, since reading an unset
 * lateinit property throws. When the view is a LifecycleOwner, its ON_DESTROY event releases and
 * forgets every model attached so far.
 */
package ctrip.android.destination.view.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import ctrip.android.destination.library.base.mvp.GSMvpContract
import ctrip.android.destination.library.base.mvp.newProxy

/**
 * Base presenter. [view] is a proxy of the attached view (see GSViewProxyHandler), so a call after
 * the view is gone does no harm. The attached models give back their requests when a view that
 * has a lifecycle is destroyed.
 */
open class GSBasePresenter<V : GSMvpContract.GSIView> {

    lateinit var view: V
        private set

    private val models = mutableListOf<GSMvpContract.GSIModel>()

    fun attach(view: V, clazz: Class<*>) {
        this.view = newProxy(view, clazz)
        (view as? LifecycleOwner)?.lifecycle?.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun release() {
                models.forEach { it.releaseResources() }
                models.clear()
            }
        })
    }

    fun attachModel(model: GSMvpContract.GSIModel) {
        models.add(model)
    }
}
