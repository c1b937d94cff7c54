/*
 * Lists the kinds of map layer, and each kind stores the id of its layout resource in layoutId.
 * GSMapLayerManager compares the types of the top layer and the incoming layer to decide whether a
 * push replaces the top layer or stacks on it.
 */
package ctrip.android.destination.view.mapforall.layer



import ctrip.android.destination.R
enum class GSMapLayerType(val layoutId:Int) {
    CITY(R.layout.gs_map_layout_city),
    MULTI_HORIZONTAL(R.layout.gs_map_layout_multi_horizontal_destination),
    MULTI_VERTICAL(R.layout.gs_map_layout_multi_vertical_destination),
    MULTI_VERTICAL_CITY_RANK(R.layout.gs_map_layout_multi_vertical_city_rank_destination),
    MULTI_DESTINATION(R.layout.gs_map_layout_multi_destination),
    COLLECTION(R.layout.gs_map_layout_collection),
    SINGLE(R.layout.gs_map_layout_single),
    NEARBY_MULTI(R.layout.gs_map_layout_nearby_multi_destination),
    /**
     * NEARBY_MULTI_V2 is a separate value, so the manager's rule that replaces a NEARBY_MULTI top
     * layer does not match it.
     */
    NEARBY_MULTI_V2(R.layout.gs_map_layout_nearby_multi_destination_v2),
    POI_GATE(R.layout.gs_map_layout_poi_gate),
    MULTI_HORIZONTAL_SELECT(R.layout.gs_map_layout_multi_horizontal_destination_select),
    MULTI_HORIZONTAL_PLAY_NORMAL(R.layout.gs_map_layout_multi_horizontal_destination_play_normal),
    MULTI_HORIZONTAL_PLAY_ROUTE(R.layout.gs_map_layout_multi_horizontal_destination_play_route),
    DEV_ADD(R.layout.gs_dev_add_layout)
}
