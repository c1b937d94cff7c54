/*
 * Builds marker layouts and picks marker icons for GlobalPoiEntity points by their type.
 * createMarkerView inflates a marker layout and sets its content frame background from the point's
 * type and main flag; schedule items override that choice. setMarkerIcon sets the icon on the
 * entity's existing marker from its type and selection state; main points override that with
 * special drawables, and selected markers are raised to the top. Both do nothing useful when given
 * null input: createMarkerView returns null and setMarkerIcon returns without change.
 */
package ctrip.android.destination.view.poi.list.globalmap;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import ctrip.android.destination.R;

/**
 * 标记工厂类（负责创建Marker布局，设置Marker图标）
 */
public class GlobalMarkerFactory {

    /**
     * 根据POI点创建Marker布局
     * @param inflater LayoutInflater
     * @param poiEntity POI点
     * @return Marker布局，参数为空时返回null
     */
    public static View createMarkerView(LayoutInflater inflater, GlobalPoiEntity poiEntity) {
        if (poiEntity != null && inflater != null) {
            // Inflated without a parent, so the view is not attached to any view tree.
            View view = inflater.inflate(R.layout.dest_gs_maker_point_item, null);
            FrameLayout fl_content = (FrameLayout) view.findViewById(R.id.contentLayout);
            // A TRANSPORT point that is not main, and any type not listed, gets no background here
            // and keeps the layout's own.
            switch (poiEntity.getPoiType()) {
                case SIGHT:
                    if (poiEntity.isMainPoi()) {
                        fl_content.setBackgroundResource(R.drawable.dest_gs_nmap_marker_point_main_sight);
                    } else {
                        fl_content.setBackgroundResource(R.drawable.dest_gs_nmap_marker_point_sight);
                    }
                    break;
                case RESTAURANT:
                    if (poiEntity.isMainPoi()) {
                        fl_content.setBackgroundResource(R.drawable.dest_gs_nmap_marker_point_main_restaurant);
                    } else {
                        fl_content.setBackgroundResource(R.drawable.dest_gs_nmap_marker_point_restaurant);
                    }
                    break;
                case HOTEL:
                    if (poiEntity.isMainPoi()) {
                        fl_content.setBackgroundResource(R.drawable.dest_gs_nmap_marker_point_main_hotel);
                    } else {
                        fl_content.setBackgroundResource(R.drawable.dest_gs_nmap_marker_point_hotel);
                    }
                    break;
                case SHOPPING:
                    if (poiEntity.isMainPoi()) {
                        fl_content.setBackgroundResource(R.drawable.dest_gs_nmap_marker_point_main_shopping);
                    } else {
                        fl_content.setBackgroundResource(R.drawable.dest_gs_nmap_marker_point_shopping);
                    }
                    break;
                case FUNNY:
                    if (poiEntity.isMainPoi()) {
                        fl_content.setBackgroundResource(R.drawable.dest_gs_nmap_marker_point_main_funny);
                    } else {
                        fl_content.setBackgroundResource(R.drawable.dest_gs_nmap_marker_point_funny);
                    }
                    break;
                case TRANSPORT:
                    if (poiEntity.isMainPoi()) {
                        fl_content.setBackgroundResource(R.drawable.dest_gs_nmap_marker_point_main_transport);
                    }
                    break;
            }
            // Checked after the switch, so a schedule item shows the schedule background whatever
            // its type.
            if(poiEntity.isTravelScheduleItem()){
                fl_content.setBackgroundResource(R.drawable.dest_gs_nmap_marker_point_main_travel_schedule);
            }
            return view;
        }
        return null;
    }

    /**
     * 设置marker图片的默认和选中状态
     * @param poiEntity POI点
     * @param selected 是否被选中
     */
    public static void setMarkerIcon(GlobalPoiEntity poiEntity, boolean selected) {
        if (poiEntity != null && poiEntity.getMarker() != null) {
            // Stays 0 for an unselected TRANSPORT point or an unlisted type, unless the main-point
            // rule below sets it.
            int iconResId = 0;
            switch (poiEntity.getPoiType()) {
                case SIGHT:
                    if (selected) {
                        iconResId = R.drawable.dest_gs_nmap_marker_point_main_sight;
                    } else {
                        iconResId = R.drawable.dest_gs_nmap_marker_point_sight;
                    }
                    break;
                case RESTAURANT:
                    if (selected) {
                        iconResId = R.drawable.dest_gs_nmap_marker_point_main_restaurant;
                    } else {
                        iconResId = R.drawable.dest_gs_nmap_marker_point_restaurant;
                    }
                    break;
                case HOTEL:
                    if (selected) {
                        iconResId = R.drawable.dest_gs_nmap_marker_point_main_hotel;
                    } else {
                        iconResId = R.drawable.dest_gs_nmap_marker_point_hotel;
                    }
                    break;
                case SHOPPING:
                    if (selected) {
                        iconResId = R.drawable.dest_gs_nmap_marker_point_main_shopping;
                    } else {
                        iconResId = R.drawable.dest_gs_nmap_marker_point_shopping;
                    }
                    break;
                case FUNNY:
                    if (selected) {
                        iconResId = R.drawable.dest_gs_nmap_marker_point_main_funny;
                    } else {
                        iconResId = R.drawable.dest_gs_nmap_marker_point_funny;
                    }
                    break;
                case TRANSPORT:
                    if (selected) {
                        iconResId = R.drawable.dest_gs_nmap_marker_point_main_transport;
                    }
                    break;
            }
            // Runs after the switch, so main points ignore their type here. For example, a
            // selected main HOTEL gets special_big rather than main_hotel. In createMarkerView, by
            // contrast, the main flag picks the type's main drawable.
            if(poiEntity.isMainPoi()){
                if(selected){
                    iconResId =  R.drawable.dest_gs_nmap_marker_point_special_big;
                }else {
                    iconResId =  R.drawable.dest_gs_nmap_marker_point_special_defualt;
                }
            }
            poiEntity.getMarker().setIcon(iconResId);
            if(selected){
                // Raising the selected marker draws it above any markers that overlap it.
                poiEntity.getMarker().setToTop();
            }
        }
    }
}
