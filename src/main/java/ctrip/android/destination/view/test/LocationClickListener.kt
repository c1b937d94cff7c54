/*
 * Starts a location request when a view is clicked and writes every LocationManager callback to
 * the debug log under the LocationManager tag, without touching any UI. The anonymous CallBack has
 * six methods in three success and failure pairs: coordinates, address with city, and GSCity
 * lookup.
 */
package ctrip.android.destination.view.test

import android.view.View

import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.location.GSCity
import ctrip.android.destination.library.utils.location.LocationManager
import ctrip.android.destination.library.utils.location.latlng.LatLng
import ctrip.android.location.CTCtripCity
import ctrip.android.location.CTGeoAddress

internal object LocationClickListener: View.OnClickListener {

    override fun onClick(view: View) {
        // The singleton listener holds no state; each click passes a fresh anonymous CallBack to
        // LocationManager.instance.start along with true and 30000L.
        LocationManager.instance.start(true, 30000L, object : LocationManager.CallBack{
            override fun onLocationSuccess(latLng: LatLng?) {
                GSLogUtil.d(
                    "LocationManager",
                    "onLocationSuccess latLng=$latLng"
                )
            }

            override fun onLocationFailure(errorMessage: LocationManager.ErrorMessage?) {
                GSLogUtil.d(
                    "LocationManager",
                    "onLocationFailure errorMessage=$errorMessage"
                )
            }

            // Address and city arrive together in one callback, and either may be null; both are
            // logged through string templates, so null shows as the text null.
            override fun onLocationGetAddressAndCtripCitySuccess(
                address: CTGeoAddress?,
                ctripCity: CTCtripCity?
            ) {
                GSLogUtil.d(
                    "LocationManager",
                    "onLocationGetAddressAndCtripCitySuccess address=$address, ctripCity=$ctripCity"
                )
            }

            override fun onLocationGetAddressAndCtripCityFailure(errorMessage: LocationManager.ErrorMessage?) {
                GSLogUtil.d(
                    "LocationManager",
                    "onLocationGetAddressAndCtripCityFailure errorMessage=$errorMessage"
                )
            }

            // The GSCity pair reports a separate lookup from the address pair above, each with its
            // own failure callback carrying an ErrorMessage.
            override fun onLocationGetGSCitySuccess(gsCity: GSCity?) {
                GSLogUtil.d(
                    "LocationManager",
                    "onLocationGetGSCitySuccess gsCity=$gsCity"
                )
            }

            override fun onLocationGetGSCityFailure(errorMessage: LocationManager.ErrorMessage?) {
                GSLogUtil.d(
                    "LocationManager",
                    "onLocationGetGSCityFailure errorMessage=$errorMessage"
                )
            }

        })
    }
}
