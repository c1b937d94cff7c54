/*
 * Inflates the single layer's layout with the map container as parent.
 */
package ctrip.android.destination.view.mapforall.layer.impl



import ctrip.android.destination.R
import android.view.View
import android.view.ViewGroup
import ctrip.android.destination.view.mapforall.GSAllMapContract

/**
 * layerView 的提供器：在地图容器下 inflate 图层布局（不直接挂载）。
 */
internal class GSMapLayerSingleV2LayerViewClosure2(
    private val view: GSAllMapContract.View
) : Function0<View>{
    override fun invoke(): View {
        // attachToRoot is false, so the caller must add the view, and the cast throws if
        // mapContainer is not a ViewGroup.
        return view.layoutInflater.inflate(
            R.layout.gs_all_map_layer_single_with_bottom_nearby_v2_0_38,
            view.mapContainer as ViewGroup,
            false
        )
    }
}
