/*
 * Ties cleanup to a lifecycle: construction registers an observer on the given owner, and when
 * that owner reaches ON_DESTROY, the subclass's releaseResources runs.
 */
package ctrip.android.destination.view.story.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

abstract class GsTsBaseViewHolder(lifecycleOwner: LifecycleOwner) {

    init {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            private fun release() {
                releaseResources()
            }
        })
    }

    /**
     * Invoked by the observer registered in init when the owner is destroyed; subclasses put their
     * cleanup here.
     */
    protected abstract fun releaseResources()
}
