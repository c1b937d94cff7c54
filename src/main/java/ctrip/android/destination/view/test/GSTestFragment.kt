/*
 * Builds a debug screen whose buttons toggle diagnostic switches, open the map screen in its
 * various modes, launch video, route map and schema pages, scan a QR code and store a debug IP
 * address. The layout is inflated in onCreateView and every listener is wired in onViewCreated,
 * where each toggle keeps its current value in a local captured by its click lambda. Persisted
 * switches are read from preferences at setup and written back on each click. The map development
 * flag lives in the companion object, so it is shared by all instances and readable from outside
 * the class.
 */
package ctrip.android.destination.view.test



import ctrip.android.destination.R
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.ctrip.ubt.mobile.UBTInitiator

import ctrip.android.bus.Bus
import ctrip.android.bus.BusObject
import ctrip.android.destination.library.schema.GSSchema
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSToastUtil
import ctrip.android.destination.library.utils.GSValueUtil
import ctrip.android.destination.sender.destination.help.PreferencesHelper
import ctrip.android.destination.view.base.GSBaseFragment
import ctrip.android.destination.view.common.GSGenericFragmentActivity
import ctrip.android.destination.view.mapforall.GSAllMapActivity
import ctrip.android.destination.view.util.GsTravelShootPreferencesUtil
import ctrip.android.destination.view.videoplayer.GSVideoPlayActivity

import org.json.JSONException
import org.json.JSONObject

class GSTestFragment : GSBaseFragment() {

    companion object {
        /**
         * Process-wide rather than per fragment, but it is reset to false every time a fragment's
         * view is created in onViewCreated.
         */
        @JvmStatic
        var enableMapDevelopment = false

        @JvmStatic
        fun goTo(from: Activity?) {
            // Returns silently when the activity is null or fails GSValueUtil.isValid; otherwise
            // hosts this fragment inside GSGenericFragmentActivity, passing null as the third
            // argument.
            if (from == null || !GSValueUtil.isValid(from)) {
                return
            }
            GSGenericFragmentActivity.start(
                from,
                GSTestFragment::class.java,
                null
            )
        }
    }

    /**
     * Holds the IP input found in onViewCreated; the set and delete listeners read and clear it
     * through this field, and it stays null until the view exists.
     */
    private var crnIp: EditText? = null
    /**
     * Assigned in onViewCreated before the first updateMapDevelopmentText call; while it is null
     * the safe call skips the label but the flag still changes.
     */
    private var mapDevTextView: TextView? = null

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null parent with attachToRoot false leaves the view unattached and skips the layout
        // params of the layout's root tag, which is the case the suppressed lint warning is about.
        return inflater.inflate(R.layout.destination_view_demo, null, false)
    }

    @SuppressLint("SetTextI18n")
    private fun updateMapDevelopmentText(enableMapDevelopment: Boolean) {
        GSTestFragment.enableMapDevelopment = enableMapDevelopment
        mapDevTextView?.text = "地图开发模式:$enableMapDevelopment"
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Captured by both the scan callback and the schema button, so a scanned string can be
        // opened directly as a schema.
        val qrCodeEditText = v.findViewById<EditText?>(R.id.qr_result_id)
        val logTextView = v.findViewById<TextView>(R.id.force_enable_log_btn)
        // Set at setup and refreshed after unSafeToForceEnableLog is set, so the label shows
        // whatever getDebug reports once the force flag is on.
        logTextView?.text = "强行开启日志:${GSLogUtil.getDebug()}"
        logTextView?.setOnClickListener {
            GSLogUtil.unSafeToForceEnableLog = true

            logTextView?.text = "强行开启日志:${GSLogUtil.getDebug()}"
        }
        // Starts from the stored preference, falling back to UBTInitiator's current setting when
        // nothing is stored; each click flips this local, pushes it to UBTInitiator, relabels and
        // persists it under the same key, so reopening the screen restores the last choice.
        var isUBTWarningEnable = PreferencesHelper.getInstance().getBoolean(
            "gs_destination_debug_ubt_warning_enabled", UBTInitiator.getInstance().isNeedDebugLogWarning()
        )
        val ubtWarningTextView = v.findViewById<TextView>(R.id.warning_ubt_btn)
        ubtWarningTextView?.text = "UBT弹窗-" + if (isUBTWarningEnable) "已开启" else "已关闭"
        ubtWarningTextView?.setOnClickListener {
            isUBTWarningEnable = !isUBTWarningEnable
            UBTInitiator.getInstance().setNeedDebugLogWarning(isUBTWarningEnable)
            ubtWarningTextView?.text = "UBT弹窗-" + if (isUBTWarningEnable) "已开启" else "已关闭"
            PreferencesHelper.getInstance()
                .putBoolean("gs_destination_debug_ubt_warning_enabled", isUBTWarningEnable)
        }
        // Same toggle pattern with a default of off, but the click only relabels and persists; no
        // other component is told of the change here.
        var isLiveSoundEnable =
            GsTravelShootPreferencesUtil.getInstance().getBoolean("live_debug_float_view_sound", false)
        val liveSoundTextView = v.findViewById<TextView>(R.id.live_debug_float_view_sound_btn)
        liveSoundTextView?.text = "直播小窗声音-" + if (isLiveSoundEnable) "已开启" else "已关闭"
        liveSoundTextView?.setOnClickListener {
            isLiveSoundEnable = !isLiveSoundEnable
            liveSoundTextView?.text = "直播小窗声音-" + if (isLiveSoundEnable) "已开启" else "已关闭"
            GsTravelShootPreferencesUtil.getInstance().putBoolean("live_debug_float_view_sound", isLiveSoundEnable)
        }
        mapDevTextView = v.findViewById(R.id.test_current_map_dev_btn)
        // Each view creation forces map development mode off, so the flag does not carry over into
        // a new view of this screen.
        updateMapDevelopmentText(false)
        mapDevTextView?.setOnClickListener {
            // Negates the companion flag rather than the label text, so the toggle stays in step
            // with any other writer of enableMapDevelopment.
            updateMapDevelopmentText(!enableMapDevelopment)
        }
        // The liveness result arrives asynchronously at LivenessResultListener, which only logs
        // it.
        v.findViewById<View>(R.id.liveness_btn)?.setOnClickListener { requestLivenessStart() }

        // One shared listener object serves every fragment instance; it starts a location request
        // and only logs the callbacks.
        v.findViewById<View>(R.id.location_btn)?.setOnClickListener(LocationClickListener)

        v.findViewById<View>(R.id.test_single_map_btn)?.setOnClickListener {
            // Positional arguments here are mode, source, location, then the district id;
            // location strings follow a latitude-longitude-letter-number layout.
            GSAllMapActivity.start(
                activity,
                "single",
                "destination",
                "31.147855-121.674895-g-0",
                2,
                poiId = 13412802L,
                poiType = "SIGHT"
            )
        }

        // Named arguments let this call skip the source parameter used by the positional
        // single-mode call above.
        v.findViewById<View>(R.id.test_nearby_map_btn)?.setOnClickListener {
            GSAllMapActivity.start(
                activity,
                mode = "nearby",
                centerlatlons = "31.147855-121.674895-g-0",
                districtId = 1446916,
                poiId = 13412802L,
                poiType = "SIGHT"
            )
        }

        v.findViewById<View>(R.id.test_collection_map_btn)?.setOnClickListener {
            GSAllMapActivity.start(
                activity,
                mode = "collection",
                centerlatlons = "31.221436-121.350288-g-0",
                districtId = 2
            )
        }

        // Passes a rank series label and rank id alongside the RESTAURANT tab in destination mode.
        v.findViewById<View>(R.id.test_dest_food_rank_btn)?.setOnClickListener {
            GSAllMapActivity.start(
                activity,
                mode = "destination",
                centerlatlons = "31.221436-121.350288-g-0",
                districtId = 2,
                tabType = "RESTAURANT",
                rankSeriesLabelId = "DestFoodRank",
                rankId = 34526626L
            )
        }

        v.findViewById<View>(R.id.test_dev_add_map_btn)?.setOnClickListener {
            // The null second argument leaves source empty for dev_add; the center string has b in
            // its third field where the other buttons use g.
            GSAllMapActivity.start(
                activity,
                "dev_add",
                null,
                centerlatlons = "31.245414-121.506379-b-0"
            )
        }

        v.findViewById<View>(R.id.test_sight_listmap_btn)?.setOnClickListener {
            // This and every later button reset map development mode to false before launching,
            // unlike the five map buttons above, which launch with whatever the toggle last set.
            updateMapDevelopmentText(false)

            GSAllMapActivity.start(
                activity,
                "multi",
                "sight_list",
                "23.184108-113.299534-g-0",
                2
            )
        }

        v.findViewById<View>(R.id.test_sight_playmap_btn)?.setOnClickListener {
            updateMapDevelopmentText(false)

            GSAllMapActivity.start(
                activity,
                "multi",
                "sight_play",
                "31.221436-121.350288-g-0",
                2,
                poiId = 13412802L
            )
        }

        v.findViewById<View>(R.id.test_sight_play_map_poi_btn)?.setOnClickListener {
            updateMapDevelopmentText(false)

            // Identical to the sight_play button above except that anchorId "0" is also passed.
            GSAllMapActivity.start(
                activity,
                "multi",
                "sight_play",
                "31.221436-121.350288-g-0",
                2,
                poiId = 13412802L,
                anchorId = "0"
            )
        }
        v.findViewById<View>(R.id.test_smart_schedule_map_btn)?.setOnClickListener {
            updateMapDevelopmentText(false)

            GSAllMapActivity.start(
                activity,
                "multi",
                "smart_schedule",
                "23.184108-113.299534-g-0",
                2
            )
        }
        v.findViewById<View>(R.id.test_city_wish_map_btn)?.setOnClickListener {
            updateMapDevelopmentText(false)

            GSAllMapActivity.start(
                activity,
                "city",
                "wish",
                "23.184108-113.299534-g-0",
                districtId = 1716
            )
        }
        v.findViewById<View>(R.id.test_city_rank_map_btn)?.setOnClickListener {
            updateMapDevelopmentText(false)

            GSAllMapActivity.start(
                activity,
                "multi",
                "city_rank",
                "31.221436-121.350288-g-0",
                districtId = 5000150,
                tabType = "sight"
            )
        }
        v.findViewById<View>(R.id.test_video_btn)?.setOnClickListener {
            updateMapDevelopmentText(false)

            // The map flag reset above is the only map-related step; this opens video playback for
            // a fixed id.
            GSVideoPlayActivity.start(activity, 151686)
        }
        v.findViewById<View>(R.id.test_route_map_btn)?.setOnClickListener {
            updateMapDevelopmentText(false)

            GSSchema.toRouteMap.goTo(context, 1412255, 0)
        }
        v.findViewById<View>(R.id.test_scan_qr_id)?.setOnClickListener {
            // The first array element is written into the field only when s is null and that
            // element is non-null; a non-String element turns into null through the safe cast
            // before reaching setText.
            Bus.asyncCallData(activity, "qrcode/scanQRCode", object : BusObject.AsyncCallResultListener {
                override fun asyncCallResult(s: String?, array: Array<Any?>?) {
                    if (s == null && array != null && array[0] != null) {
                        try {
                            qrCodeEditText?.setText(array[0] as? String)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
        }
        v.findViewById<View>(R.id.test_schema_id)?.setOnClickListener {
            // Opens whatever text the QR field currently holds, scanned or typed.
            GSSchema.goToBySchema(context, qrCodeEditText?.text?.toString())
        }

        crnIp = v.findViewById<EditText?>(R.id.ip_edittext)
        // Preloads the field with the stored IP so the current value is visible on entry.
        crnIp?.setText(GsTravelShootPreferencesUtil.getInstance().getString("sp_travel_shot_debug_ip_address"))
        v.findViewById<View>(R.id.set_ip_id)?.setOnClickListener {
            val ip = crnIp?.text?.toString()
            // Null or empty input is rejected with a toast and nothing is stored, so clearing must
            // go through the delete button.
            if (ip.isNullOrEmpty()) {
                GSToastUtil.show("请输入ip")
                return@setOnClickListener
            }
            GsTravelShootPreferencesUtil.getInstance().putString("sp_travel_shot_debug_ip_address", ip)
            GSToastUtil.show("设置ip:${ip} 成功")
        }
        v.findViewById<View>(R.id.delete_ip_id)?.setOnClickListener {
            crnIp?.setText("")
            // The stored IP becomes an empty string rather than being removed from preferences.
            GsTravelShootPreferencesUtil.getInstance().putString("sp_travel_shot_debug_ip_address", "")
            GSToastUtil.show("移除ip 成功")
        }
    }

    private fun requestLivenessStart() {
        // Builds the payload with source, productNo and step keys; the catch only guards the put
        // calls, and the bus call below still runs with whatever was added.
        val obj = JSONObject()
        try {
            obj.put("source", "CTRIP_LIVE_BROADCAST")
            obj.put("productNo", "LIVENESS")
            obj.put("step", "1")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        Bus.asyncCallData(activity, "liveness/start", LivenessResultListener, obj.toString())
    }
}
