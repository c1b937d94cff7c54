/*
 * Fetches the launch-video configuration, keeps the visible item's video and cover URLs, and
 * downloads every listed resource so playback can later use local files. requestVideo starts the
 * call, and composeConfig stores the chosen URLs in the shared videoPath and coverImageUrl fields.
 * It also hands each item to downLoad, which enqueues both files with FileDownloader after 5
 * seconds. A successful download saves its local path in GSTripShootSPUtils under "videoPath" plus
 * the URL, and isVideoReady compares that record with the downloader's path. As a result, it
 * becomes true only after requestVideo has run and both chosen files have downloaded.
 */
package ctrip.android.destination.view.story.v2.startvideo.manager

import android.os.Handler
import android.text.TextUtils
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.communication.GSCallback
import ctrip.android.destination.repository.remote.GSApiManager
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTsPublishConfig
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTsPublishConfigResult
import ctrip.android.destination.view.story.util.GSTripShootSPUtils
import ctrip.android.destination.view.util.TraceUtil
import ctrip.business.filedownloader.DefaultDownloadConfig
import ctrip.business.filedownloader.DownloadCallback
import ctrip.business.filedownloader.DownloadException
import ctrip.business.filedownloader.FileDownloader
import ctrip.foundation.util.LogUtil

object GsTsStartVideoManager {
    const val TAG = "tripShoot-videoManger"
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that first
     * initialises this object.
     */
    private val handler: Handler = Handler()

    @JvmField
    var videoPath: String? = null

    @JvmField
    var coverImageUrl: String? = null

    private var policy: GsTsVideoTypePolicy = GsTsVideoTypePolicy()

    /**
     * The URL itself is the download key, matching downLoadFile; returns null for an empty key or
     * an unfinished download.
     */
    fun getLocalPath(key: String?): String? {
        if (TextUtils.isEmpty(key)) {
            return null
        }

        if (FileDownloader.getInstance().isDone(key)) {
            val filePath: String? = FileDownloader.getInstance().getFilePath(key)
            GSLogUtil.d(TAG, "首页视频本地Path:$filePath")
            return filePath
        } else {
            return null
        }
    }

    /**
     * 请求视频
     */
    @JvmStatic
    fun requestVideo() {

        policy.deleteOverFile()

        startVideoTrace("net config", "start  request config ")

        GSApiManager.getTripShootConfig(
            "appLaunch",
            object : GSCallback<GsTsPublishConfigResult> {
                override fun onSuccess(response: GsTsPublishConfigResult?) {
                    if (response == null) {
                        startVideoTrace("net config", "response is null ")
                        return
                    }
                    composeConfig(response)
                }

                override fun onFailure(errorCode: Int?, errorMessage: String?) {
                    GSLogUtil.d(
                        TAG, "获取首页配置失败"
                    )
                    startVideoTrace(
                        "net config",
                        "net failure ",
                        mapOf("errorMessage" to errorMessage)
                    )
                }
            })
    }

    /**
     * Copies params into a new map before adding "action" and "reason", so the caller's map is
     * untouched and these two keys override any same-named entries.
     */
    fun startVideoTrace(action: String?, reason: String?, params: Map<String, Any?> = emptyMap()) {
        val map: MutableMap<String, Any?> = HashMap(params)
        map["action"] = action
        map["reason"] = reason
        TraceUtil.logDevTrace("gs_ts_start_video", map)
    }

    private fun composeConfig(response: GsTsPublishConfigResult) {
        // 下载素材
        val result: List<GsTsPublishConfig>? = response.result
        // A missing or empty result is traced and nothing is downloaded.
        if (result == null || result.size <= 0) {
            startVideoTrace("net config", "response is null")
            return
        }

        //将所有数据先下载起来
        for (publishConfig in result) {
            startVideoTrace("net config", "item display: " + publishConfig.name)
            // Only the first config named "launchvideo" is handled, and the break below ends the
            // scan even when its item list is null.
            if (publishConfig.name == "launchvideo") {
                val resourceItems: List<GsTsPublishConfig.GsTsPublishConfigItem>? = publishConfig.resourceItems
                if (resourceItems != null) {
                    for (resourceItem: GsTsPublishConfig.GsTsPublishConfigItem in resourceItems) {
                        val coverImageUrl: String? = resourceItem.coverImageUrl
                        val videoPath: String? = resourceItem.content
                        val visible = resourceItem.isVisible

                        startVideoTrace(
                            "net config ",
                            "launchvideo resourceItem",
                            mapOf(
                                "coverImageUrl" to coverImageUrl,
                                "videoPath" to videoPath,
                                "isVisible" to visible
                            )
                        )

                        // 找展示的
                        if (resourceItem.isVisible) {
                            this.videoPath = resourceItem.content
                            this.coverImageUrl = resourceItem.coverImageUrl
                        }

                        // Every item is downloaded, not only the visible one.
                        downLoad(resourceItem.content, resourceItem.coverImageUrl)
                    }
                }
                break
            }
        }
    }

    /**
     * 下载
     */
    private fun downLoad(videoPath: String?, coverImage: String?) {

        GSLogUtil.d(TAG, "下载 $videoPath - $coverImage")

        //  延迟执行下载
        startVideoTrace("download", "download delay 5000")
        // Both files are fetched in one task posted 5000 ms after the reply; nothing cancels it,
        // so each requestVideo call schedules its own.
        handler.postDelayed(Runnable {
            GSLogUtil.d(TAG, "延迟5秒后开始下载")
            downLoadFile(videoPath)
            downLoadFile(coverImage)
        }, 5000)
    }

    fun isVideoReady(): Boolean {

        if (TextUtils.isEmpty(videoPath)) {
            return false
        }

        if (TextUtils.isEmpty(coverImageUrl)) {
            return false
        }

        return isFileReady(videoPath) && isFileReady(coverImageUrl)

    }

    /**
     * 是否已经下载好
     */
    private fun isFileReady(path: String?): Boolean {

        if (TextUtils.isEmpty(path)) return false

        // The downloader must have a file for this URL, and it must equal the path saved on
        // success. With no saved record the comparison fails, because the downloader's path was
        // already found non-empty.
        if (TextUtils.isEmpty(FileDownloader.getInstance().getFilePath(path))) return false

        return (FileDownloader.getInstance()
            .getFilePath(path) == GSTripShootSPUtils.getInstance()
            .getString("videoPath" + path, ""))
    }

    private fun downLoadFile(path: String?) {
        if (TextUtils.isEmpty(path)) {
            GSLogUtil.d(TAG, "path下载地址为空")
            startVideoTrace("download ", "failed: download path is null")
            return
        }

        // Skips only when the download is done and the saved path matches; a finished download
        // with no matching record is enqueued again.
        if (FileDownloader.getInstance().isDone(path) && isFileReady(path)) {
            val filePath: String? = FileDownloader.getInstance().getFilePath(path)
            GSLogUtil.d(TAG, "$path 本地地址是$filePath")
            startVideoTrace("download", "has download", mapOf("path" to path, "localPath" to filePath))
            return
        }

        startVideoTrace("download", "start download", mapOf("path" to path))
        GSLogUtil.d(TAG, "开始下载视频，地址是$path")
        val config: DefaultDownloadConfig =
            DefaultDownloadConfig.Builder().setUrl(path).setKey(path)
                .setFileTypePolicy(GsTsVideoTypePolicy())
                .setCallback(object : DownloadCallback {
                    override fun onProgress(download: Long, total: Long) {
                    }

                    override fun onSuccess(filePath: String) {
                        // isFileReady compares against this record, so a file counts as ready only
                        // after this callback has run.
                        GSTripShootSPUtils.getInstance().putString("videoPath$path", filePath)
                        GSLogUtil.d(TAG, "download success url=$path;filepath = $filePath")
                        startVideoTrace("download", "success", mapOf("path" to path, "filepath" to filePath))
                    }

                    override fun onError(e: DownloadException) {
                        LogUtil.d(TAG, "download failed url =$path;error$e")
                        startVideoTrace("download", "download failed", mapOf("path" to path, "error" to e))
                    }
                }).build()
        FileDownloader.getInstance().enqueue(config)
    }
}
