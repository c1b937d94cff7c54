/*
 * Holds a map view and, on each invoke, asks that view's layerManager for its previous layer,
 * returning it or null when there is none.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.view.mapforall.GSAllMapContract
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer

internal class GSMapLayerCollectionVerticalLayerClosure2 internal constructor(view: GSAllMapContract.View) : () -> GSAbstractMapLayer? {

    private val view: GSAllMapContract.View = view

    /**
     * Nothing is cached; the lookup happens at call time, so the result follows the manager's
     * state when invoked, not when this object was built.
     */
    override fun invoke(): GSAbstractMapLayer? {
        return view.layerManager.getPreviousLayer()
    }
}
