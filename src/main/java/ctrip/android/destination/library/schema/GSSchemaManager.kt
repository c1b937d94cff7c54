/*
 * Builds navigation URLs for image-preview and sight-search screens and passes them to
 * GSSchema.goToBySchema; the video entry calls the bus with a fixed JSON payload instead. Each
 * method builds its string inline and keeps no state.
 */
package ctrip.android.destination.library.schema

import android.content.Context
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.alibaba.fastjson.JSONArray

import ctrip.android.bus.Bus
import ctrip.android.destination.repository.remote.models.http.AllMapPoiCoordinateInfo
import ctrip.android.location.CTLocationUtil

/**
 * 跳转管理类
 */
object GSSchemaManager {

    @JvmStatic
    fun openBigPicturePreview(context: Context?, index: Int, jsonArray: JSONArray) {
        val schemaUrl = StringBuilder("ctrip://wireless/destination/toPreviewImage")
        schemaUrl.append("?")
        // Only the list JSON is URI-encoded, so its quotes, '&' and '=' cannot break the query;
        // index is a plain number and needs no encoding.
        schemaUrl.append("index=$index&list=${Uri.encode(jsonArray.toJSONString())}")
        GSSchema.goToBySchema(context, schemaUrl.toString())
    }

    fun openMapQuery(context: Context?, districtId: Long) {
        val uri = StringBuilder("/rn_gssightlistsearch/main.js?CRNModuleName=gssightlistsearch&CRNType=1")
        uri.append("&districtId=${districtId}")
                .append("&from=city_map")
        GSSchema.goToBySchema(context, uri.toString())
    }

    fun openSightSearch(fragmentActivity: FragmentActivity,
                        districtId: Long,
                        poiCoordinateInfo: AllMapPoiCoordinateInfo) {
        // Falls back to 0 when there is no last city or its destinationID is not numeric, e.g.
        // "abc" gives 0.
        val locatedDistrictId = CTLocationUtil
                .getLastCity()
                ?.destinationID
                ?.toLongOrNull()
                ?: 0L

        val uri = StringBuilder("/rn_gssightlistsearch/main.js?CRNModuleName=gssightlistsearch&CRNType=1")
        uri.append("&entry=search")
                .append("&districtId=${districtId}")
                .append("&latitude=${poiCoordinateInfo.latitude}")
                .append("&longitude=${poiCoordinateInfo.longitude}")
                .append("&from=smart_schedule")
                .append("&locatedDistrictId=$locatedDistrictId")
        GSSchema.goToBySchema(fragmentActivity, uri.toString())
    }


    fun openPaiPaiVideo(context: Context) {
        val data =
                """{"from":"Comment","showVideo":true,"imageLimit":15}"""
        // Bypasses GSSchema; the fixed payload asks for video and a limit of 15 images.
        Bus.callData(context, "destination_story/fromComment", data)
    }
}
