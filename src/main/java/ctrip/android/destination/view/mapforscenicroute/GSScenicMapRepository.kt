/*
 * Loads the play-map data for one sight and drives the view's loading layout around the request.
 * It shows progress, then sends a request built from the sight id and the location cached in
 * GSScenicUtil. On reply it either removes progress and hands the result on, or shows a no-data or
 * error state and reports failure. Neither branch does anything once the view's context is no
 * longer valid, so no callback fires then.
 */
package ctrip.android.destination.view.mapforscenicroute

import ctrip.android.basebusiness.sotp.models.ResponseModel
import ctrip.android.destination.library.utils.GSValueUtil
import ctrip.android.destination.repository.remote.GSApiManager
import ctrip.android.destination.repository.remote.models.http.GetSightPlayMapInfoRequestModel
import ctrip.android.destination.repository.remote.models.http.GetSightPlayMapInfoResponseModel
import ctrip.android.destination.view.mapforscenicroute.manager.util.GSScenicUtil

internal class GSScenicMapRepository(val view: GSScenicMapContract.View) :
    GSScenicMapContract.Repository {
    override fun getSightPlayMapInfo(
        sightId: Int,
        onSuccess: (GetSightPlayMapInfoResponseModel) -> Unit,
        onFailure: (code: Int?, msg: String?) -> Unit
    ) {
        view.loadingLayout()?.showProcess(true)
        GSApiManager.getSightPlayMapInfo(
            GetSightPlayMapInfoRequestModel(
                sightId = sightId,
                diversion = 1,
                latitude = GSScenicUtil.cachedLatLng.latitude,
                longitude = GSScenicUtil.cachedLatLng.longitude
            ),
            onSuccess = { result ->
                if (GSValueUtil.isValid(view.context())) {
                    // A null result, or one whose spot list and route list are both null or empty,
                    // counts as no data, and onFailure gets a null code and message.
                    if (result == null || (result.sightPlaySpotList.isNullOrEmpty() && result.sightPlayRouteList.isNullOrEmpty())) {
                        view.loadingLayout()?.showNoDataError()
                        onFailure.invoke(null, null)
                    } else {
                        view.loadingLayout()?.removeProcess()
                        onSuccess.invoke(result)
                    }
                }
            },
            onFailure = { code, msg ->
                if (GSValueUtil.isValid(view.context())) {
                    view.loadingLayout()?.apply {
                        // The layout is always shown error code 10001, while the server's own code
                        // and message reach only onFailure.
                        val responseModel = ResponseModel().apply {
                            errorCode = 10001
                        }
                        showErrorInfo(responseModel)
                    }
                    onFailure.invoke(code, msg)
                }
            }
        )
    }
}
