/*
 * Lets the user preview a chosen local video by its thumbnail, then upload it with progress shown
 * in a modal loading dialog. The video comes from the serializable "video" argument or from
 * updateVideo. Tapping confirm creates or reuses an UploadVideo, registers a progress listener and
 * calls scanUpload with the constructor's videoId and clientAuth. On completion it closes the
 * dialog, logs a performance trace and posts videoUploadSuccess to the main thread; on failure it
 * rescans up to three times before showing a toast. The uploadVideo, retry and loadingFragment
 * fields carry this state between taps and callbacks, and updateVideo and onDestroy release the
 * uploader.
 */
package ctrip.android.destination.view.story.uploadvideo



import ctrip.android.destination.R
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import ctrip.android.basebusiness.utils.CtripNotchUtil
import ctrip.android.basecupui.toast.ToastUtil
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.view.GsLoadingDialogFragment
import ctrip.android.destination.view.comment.net.IVideoProgressCallBack
import ctrip.android.destination.view.comment.net.UploadVideo
import ctrip.android.destination.view.story.base.GSTravelRecordBaseFragment
import ctrip.android.destination.view.story.util.GSDisplayUtil
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper
import ctrip.android.destination.view.util.TraceUtil
import ctrip.android.destination.view.widget.GsLoadingDialogCloseCallback
import ctrip.business.pic.album.model.VideoInfo
import ctrip.foundation.util.threadUtils.ThreadUtils

/**
 * The videoId and clientAuth given here are passed unchanged to every scanUpload call, including
 * retries, and clientAuth is added to every trace map.
 */
class GsTsUploadVideoFragment(val callback: VideoUploadCallBack?, val videoId: String?, val clientAuth: String?) :
    GSTravelRecordBaseFragment() {

    /**
     * closeUpload comes from the back button, and reSelect from the re-select button before any
     * running upload is cancelled; videoUploadSuccess is posted to the main thread after the
     * upload completes.
     */
    interface VideoUploadCallBack {
        fun videoUploadSuccess();
        fun closeUpload()
        fun reSelect()
    }

    private var backView: View? = null
    private var coverView: ImageView? = null
    /**
     * While this is null, the confirm button does nothing.
     */
    private var videoInfo: VideoInfo? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frag_video_upload, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        // A missing "video" argument, or one that is not a VideoInfo, leaves videoInfo null
        // because of the safe cast.
        val video = arguments?.getSerializable("video")
        videoInfo = video as? VideoInfo
        setCover(videoInfo)
    }

    /**
     * Releasing and clearing the uploader makes the next confirm tap build a new UploadVideo bound
     * to the new path. The reused instance would otherwise keep the old path, and the retry budget
     * is reset to three.
     */
    fun updateVideo(videoInfo: VideoInfo?) {
        this.videoInfo = videoInfo
        setCover(videoInfo)
        retry = 0
        uploadVideo?.releaseUpload()
        uploadVideo = null
    }

    private fun setCover(videoInfo: VideoInfo?) {
        ImageLoaderHelper.displayImage(coverView, "file://" + videoInfo?.thumbPath)
    }

    private fun initView(view: View) {
        backView = view.findViewById(R.id.video_upload_back)
        coverView = view.findViewById(R.id.video_upload_cover)

        backView!!.setOnClickListener {
            callback?.closeUpload()
        }

        view.findViewById<View>(R.id.video_upload_re).setOnClickListener {
            callback?.reSelect()
            // The UploadVideo is only cancelled, not cleared, so the same instance and its first
            // path are reused on the next confirm.
            uploadVideo?.cancelUploadVideo()
        }

        view.findViewById<View>(R.id.video_upload_ok).setOnClickListener {
            videoInfo?.let {
                startUploadVideo(it.videoPath)
            }
        }

        // Push the back button below the notch when the safe inset is large enough
        CtripNotchUtil.checkNotchScreen(getActivity() as Activity?,
            object : CtripNotchUtil.NotchScreenCheckListener {
                override fun onNotchScreenCheckResult(notchScreenCheckResult: CtripNotchUtil.NotchScreenCheckResult?) {
                    if (notchScreenCheckResult != null) {
                        val safeInsetTop = notchScreenCheckResult.safeInsetTop
                        // Both sides are in pixels. At density 3 the threshold is 60px, so an
                        // inset of 80px sets the back button's top margin to 80px, while an inset
                        // of 50px leaves the layout unchanged.
                        if (safeInsetTop > GSDisplayUtil.dp2px(20.0f)) {
                            if (backView != null) {
                                val view: View? = backView
                                val layoutParams: ViewGroup.LayoutParams? = view?.getLayoutParams()
                                // The top margin is changed only when the back view's parent uses
                                // RelativeLayout params.
                                val layoutParams2 = layoutParams as? RelativeLayout.LayoutParams
                                if (layoutParams2 != null) {
                                    layoutParams2.topMargin = safeInsetTop
                                }
                                backView?.setLayoutParams(layoutParams2)
                                backView?.requestLayout()
                            }
                        }
                    }
                }

                // With an error or no notch, the back button keeps its inflated position.
                override fun onNotchScreenCheckException(exception: CtripNotchUtil.NotchScreenCheckException) {
                }

                override fun onNotchScreenNotExist() {
                }
            })

    }

    private fun startUploadVideo(videoPath: String) {
        // Captured once per tap but used only by the callback built on the first tap for this
        // uploader.
        val start = System.currentTimeMillis()
        showProcessDialog()
        var video = videoPath
        GSLogUtil.d("dana==>", "upload success videoPath:" + video)
        // The UploadVideo instance is created once per chosen video and reused, so its callbacks keep the start
        // time and path captured on the first upload; later taps only re-register the progress
        // callback and scan again.
        if (uploadVideo == null) {
            uploadVideo = UploadVideo(video, object : UploadVideo.VideoUploadCallback {
                override fun complete(videoId: Long, videobyteLength: Long) {
                    hideProgress()
                    GSLogUtil.d("dana==>", "upload success videoId:" + videoId)
                    val map = HashMap<String, Any?>(1)
                    // Duration is the elapsed time in milliseconds; size is truncated to whole
                    // megabytes, so 15,728,640 bytes gives 15 and 1,000,000 bytes gives 0.
                    map["duration"] = "" + (System.currentTimeMillis() - start).toString()
                    map["size"] = "" + (videobyteLength / 1024 / 1024).toString()
                    map["clientAuth"] = clientAuth
                    TraceUtil.logDevTrace("o_uc_publishvideo_performance", map)
                    runUiThread(Runnable {
                        callback?.videoUploadSuccess()
                    })
                }

                override fun fail(e: Exception) {
                    hideProgress()
                    GSLogUtil.d("dana==>", "videofailed ")
                    val tra = HashMap<String, Any?>()
                    tra["error"] = e
                    tra.put("clientAuth", clientAuth)
                    // retryCount is logged before the increment. Retry values 0, 1 and 2 each
                    // trigger another scan, so the fourth consecutive failure ends in the toast.
                    if (retry < 3) {
                        tra["retryCount"] = retry
                        retry++
                        TraceUtil.logDevTrace("o_uc_publishvideo_fragment_retry", tra)
                        // uploadVideo is null only after updateVideo or onDestroy released it, and
                        // then no rescan is possible.
                        if (uploadVideo != null) {
                            uploadVideo?.scanUpload(videoId, clientAuth)
                        } else {
                            runUiThread(Runnable {
                                ToastUtil.show("上传失败")
                                TraceUtil.logDevTrace("o_uc_publishvideo_fragment_retryfail", tra)
                            })
                        }

                    } else {
                        runUiThread(Runnable {
                            ToastUtil.show("上传失败")
                            TraceUtil.logDevTrace("o_uc_publishvideo_fragment_retryfail", tra)
                        })
                    }
                }

            }, "DianPing")
        }
        // Registered again on each tap so that progress goes to the updateProgress path of this
        // fragment.
        uploadVideo?.setProgressCallback(object : IVideoProgressCallBack {
            override fun onUpdate(progress: Int) {
                updateProgress(progress)
            }
        })

        uploadVideo?.scanUpload(videoId, clientAuth)
    }

    /**
     * Updates are marshalled to the main thread and dropped while no dialog is visible.
     */
    private fun updateProgress(progress: Int) {
        runUiThread(Runnable {
            if (loadingFragment != null && loadingFragment!!.isVisible) {
                loadingFragment?.updateProgress(progress)
            }
        })
    }

    internal fun runUiThread(r: Runnable) {
        // The runnable is always queued on the main looper, even when called from the main thread,
        // so it runs after the current work.
        ThreadUtils.getMainHandler().post(r)
    }

    internal fun hideProgress() {
        // Dismissing with state loss allowed lets this run from upload callbacks even after state
        // has been saved.
        if (null != loadingFragment && loadingFragment!!.isVisible) {
            loadingFragment?.dismissAllowingStateLoss()
        }
    }


    internal var uploadVideo: UploadVideo? = null
    internal var retry = 0
    private var loadingFragment: GsLoadingDialogFragment? = null

    private fun showProcessDialog() {
        // Each call removes any earlier dialog and builds a fresh one, so repeated taps never
        // reuse a dismissed dialog.
        if (loadingFragment != null && loadingFragment!!.isAdded) {
            childFragmentManager.beginTransaction().remove(loadingFragment!!).commitAllowingStateLoss()
        }
        loadingFragment = GsLoadingDialogFragment()
        loadingFragment!!.setName("视频上传中，请稍候…")
        // With cancellation off, only the dialog's close button ends the wait, and that button
        // also stops the upload.
        loadingFragment?.setCancelable(false)
        loadingFragment?.setOnClickListener(object : GsLoadingDialogCloseCallback {
            override fun onDialogCloseClick() {
                uploadVideo?.stopUpload()
                hideProgress()
            }
        })
        // Without an attached activity no dialog is shown, and progress updates are then ignored
        // by the visibility check.
        activity?.supportFragmentManager?.let {
            loadingFragment?.show(it, "travelshootloading")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released here so that upload callbacks no longer rescan through this fragment; the fail
        // path then shows the toast instead.
        uploadVideo?.releaseUpload()
        uploadVideo = null
    }
}
