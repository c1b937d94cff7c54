/*
 * Lazy initializer for the nearby layer's close button, found by resource id inside the layer's
 * root view.
 */
package ctrip.android.destination.view.mapforall.layer.impl



import ctrip.android.destination.R
import android.view.View

internal class GSMapLayerNearbyMultiBtnCloseNearbyClosure2(private val layer: GSMapLayerNearbyMulti) : () -> View {
    override fun invoke(): View = layer.layerRootView.findViewById(R.id.gs_image_multi_map_layer_tools_nearby_close)
}
