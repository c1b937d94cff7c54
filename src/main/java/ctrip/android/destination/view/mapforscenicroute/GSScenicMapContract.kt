package ctrip.android.destination.view.mapforscenicroute

import android.app.Activity
import android.widget.HorizontalScrollView
import android.widget.RadioGroup

import androidx.viewpager.widget.ViewPager

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapView

import ctrip.android.destination.library.base.GSMVPContract
import ctrip.android.destination.view.mapforscenicroute.models.GSScenicMapConfig
import ctrip.android.destination.view.mapforscenicroute.models.GSScenicMapType
import ctrip.android.destination.view.mapforscenicroute.view.GSScenicMapNormalTypeHelper
import ctrip.android.destination.view.mapforscenicroute.view.GSScenicMapRouteView
import ctrip.android.map.slidingPanel.SlidingUpPanelLayout

/**
 * MVP contract for the scenic map screen; the view exposes the map, panel widgets, current and
 * selected map types, and configuration.
 */
interface GSScenicMapContract : GSMVPContract {

    interface View : GSMVPContract.View {

        val baiduMap: BaiduMap

        /**
         * onChanged receives the type actually applied; the presenter swaps overlays inside it.
         */
        fun changeMapType(type: GSScenicMapType, onChanged: (GSScenicMapType) -> Unit)

        fun setPanelVisible(visible: Boolean)

        fun getMapView(): MapView

        fun getActivity(): Activity

        fun getNormalTypeHelper(): GSScenicMapNormalTypeHelper

        fun getRouteView(): GSScenicMapRouteView

        fun getViewPager(): ViewPager

        fun getRadioGroup(): RadioGroup

        fun getScrollView(): HorizontalScrollView

        fun getSlidingPanel(): SlidingUpPanelLayout

        /**
         * The current type drives marker handling and overlay switching, while the selected type
         * only decides panel visibility in renderMap.
         */
        fun getCurrentMapType(): GSScenicMapType

        fun getSelectedMapType(): GSScenicMapType

        fun getConfig(): GSScenicMapConfig
    }


    interface Presenter : GSMVPContract.Presenter

    interface Repository : GSMVPContract.Repository
}
