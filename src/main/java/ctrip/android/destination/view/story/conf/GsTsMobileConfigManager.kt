/*
 * Fetches the mobile config for one category and parses it with fastjson into a GsTsConfigModel,
 * which it keeps in memory. Every public getter goes through getGsTsConfig. A getter falls back to
 * a hard-coded default when the model, its constantBean or switchBean, or the field itself is
 * null. A successful parse is reused by all later calls, while a missing config leaves the cache
 * empty, so the next getter call fetches it again.
 */
package ctrip.android.destination.view.story.conf

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.view.story.entity.GsTsConfigModel
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import kotlin.jvm.JvmStatic

/**
 * 目的地小视频 相关tourist-shoot配置管理类
 */
object GsTsMobileConfigManager {

    /**
     * Null until a config has been parsed; once set, it is never cleared and is returned as-is by
     * every later call.
     */
    private var model: GsTsConfigModel? = null

    @JvmStatic
    private fun getGsTsConfig(): GsTsConfigModel? {
        // Start time for the cost log written in finally, which also runs on the early return for
        // a cache hit.
        var t = SystemClock.elapsedRealtime()
        try {
            if (model != null) {
                return model
            }
            val configModel = CtripMobileConfigManager.getMobileConfigModelByCategory("tripshoot")
            if (configModel != null) {
                // If fetching or parsing throws, the catch only logs the error, model keeps its
                // previous value, and the getters fall back to their defaults.
                model = JSON.parseObject(configModel.configJSON().toString(), GsTsConfigModel::class.java)
            }
            return model
        } catch (e: Exception) {
            GSLogUtil.e("get Mobile Config fail e:${e}")
        } finally {
            GSLogUtil.d("morgan---> getConfig cost :${SystemClock.elapsedRealtime() - t} ")
        }
        return model
    }

    /**
     * 视频最大拍摄时长
     */
    @JvmStatic
    fun getvideoMaxEditTime(): Int {
        // Example: with no config available this returns 300, and a config whose constantBean has
        // no value for this field gives 300 as well.
        return getGsTsConfig()?.constantBean?.videoMaxEditTime ?: 300
    }

    @JvmStatic
    fun getHomeSupportCache(): Boolean {
        return getGsTsConfig()?.switchBean?.isHomeSupportCache ?: false
    }


    /**
     * 是否需要压缩上传视频
     */
    @JvmStatic
    fun getNeedCompressVideo(): Boolean {
        return getGsTsConfig()?.switchBean?.isNeedCompressVideoAndroid ?: false
    }

    /**
     * 需要压缩上传视频的大小
     */
    @JvmStatic
    fun getVideoNeedCompressSizeAndroid(): Int {
        return getGsTsConfig()?.constantBean?.videoNeedCompressSizeAndroid ?: 0
    }

    /**
     * 引导发布时间
     */
    @JvmStatic
    fun getdistributeGuideViewDuration(): Long {
        return getGsTsConfig()?.constantBean?.distributeGuideViewDuration ?: 5
    }

    /**
     * 上传图片的最大数目
     */
    @JvmStatic
    fun getUploadPicLimit(): Int {
        return getGsTsConfig()?.constantBean?.uploadPicLimit ?: 20
    }


    /**
     * 首页锁定弹窗时长
     */
    @JvmStatic
    fun gethomeGuideViewLockDuration(): Int {
        return getGsTsConfig()?.constantBean?.homeGuideViewLockDuration ?: 3
    }


    /**
     * 是否开启性能埋点
     */
    @JvmStatic
    fun isOpenCostTimeSwitch(): Boolean {
        return getGsTsConfig()?.switchBean?.isNativeTraceCostTimeSwitch ?: false
    }


    /**
     * 首页定位 间隔时间
     */
    @JvmStatic
    fun getHomeLocateTimeInterval(): Long {
        return getGsTsConfig()?.constantBean?.homeLocateTimeInterval ?: 5
    }


    /**
     * 是否开启提前加载
     */
    @JvmStatic
    fun isPreLoadBundle(): Boolean {
        // Unlike the other switches, preloading defaults to on when the config or the value is
        // absent.
        return getGsTsConfig()?.switchBean?.isPreLoadBundle ?: true
    }

    /**
     * 标签图片最宽拉伸比例
     */
    @JvmStatic
    fun getTagImageMaxRate(): Float {
        return getGsTsConfig()?.constantBean?.tagImageMaxRate?.toFloat() ?: 2f
    }

    /**
     * 标签图片最窄压缩比例
     */
    @JvmStatic
    fun getTagImageMinRate(): Float {
        return getGsTsConfig()?.constantBean?.tagImageMinRate?.toFloat() ?: 0.5f
    }

    @JvmStatic
    fun getDialogWhiteList(): List<String> {
        return getGsTsConfig()?.constantBean?.taskDialogShowWhiteList ?: emptyList()
    }
}
