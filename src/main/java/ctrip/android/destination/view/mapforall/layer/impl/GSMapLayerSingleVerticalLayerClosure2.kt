/*
 * Looks up the layer manager's previous layer each time it is invoked, so the result follows the
 * current layer stack and may be null.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.view.mapforall.GSAllMapContract
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer

/**
 * 提供当前的 vertical layer。
 */
internal class GSMapLayerSingleVerticalLayerClosure2(
    private val view: GSAllMapContract.View
) : Function0<GSAbstractMapLayer?> {
    override fun invoke(): GSAbstractMapLayer? = view.layerManager.getPreviousLayer()
}
