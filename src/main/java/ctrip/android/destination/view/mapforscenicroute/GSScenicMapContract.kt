/*
 * Defines the MVP contract for the scenic map screen. The view exposes the map and its container,
 * the activity, the normal-type helper and route view, the pager, tab and panel widgets, the
 * current and selected map types, and the screen config. The presenter adds nothing to the base
 * contract. The repository fetches a sight's play map info and reports the result through success
 * and failure callbacks, where the failure code and message may each be null.
 */
package ctrip.android.destination.view.mapforscenicroute

import android.app.Activity
import android.widget.HorizontalScrollView
import android.widget.RadioGroup

import androidx.viewpager.widget.ViewPager

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapView

import ctrip.android.destination.library.base.GSMVPContract
import ctrip.android.destination.repository.remote.models.http.GetSightPlayMapInfoResponseModel
import ctrip.android.destination.view.mapforscenicroute.models.GSScenicMapConfig
import ctrip.android.destination.view.mapforscenicroute.models.GSScenicMapType
import ctrip.android.destination.view.mapforscenicroute.view.GSScenicMapNormalTypeHelper
import ctrip.android.destination.view.mapforscenicroute.view.GSScenicMapRouteView
import ctrip.android.map.slidingPanel.SlidingUpPanelLayout

interface GSScenicMapContract : GSMVPContract {

    interface View : GSMVPContract.View {

        val baiduMap: BaiduMap

        /**
         * Switches the displayed map type and reports the applied type through onChanged, where
         * the presenter swaps markers.
         */
        fun changeMapType(type: GSScenicMapType, onChanged: (GSScenicMapType) -> Unit)

        fun setPanelVisible(visible: Boolean)

        val mapView: MapView

        val activity: Activity

        val normalTypeHelper: GSScenicMapNormalTypeHelper

        val routeView: GSScenicMapRouteView

        val viewPager: ViewPager

        val radioGroup: RadioGroup

        val scrollView: HorizontalScrollView

        val slidingPanel: SlidingUpPanelLayout

        val currentMapType: GSScenicMapType

        val selectedMapType: GSScenicMapType

        val config: GSScenicMapConfig
    }


    interface Presenter : GSMVPContract.Presenter

    interface Repository : GSMVPContract.Repository {
        fun getSightPlayMapInfo(
            sightId: Int,
            onSuccess: (GetSightPlayMapInfoResponseModel) -> Unit,
            onFailure: (code: Int?, msg: String?) -> Unit
        )
    }
}
