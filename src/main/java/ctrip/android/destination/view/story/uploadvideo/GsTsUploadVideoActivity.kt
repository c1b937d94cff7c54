/*
 * onCreate either finds the fragment restored with the activity or opens the picker. A picked
 * video becomes a VideoInfo with a cached cover, and showVideo creates the upload fragment with
 * the id and clientAuth extras, or updates the one already shown. The fragment's callbacks finish
 * on success or close and pick again on reSelect.
 */
package ctrip.android.destination.view.story.uploadvideo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import ctrip.android.basecupui.toast.ToastUtil
import ctrip.android.destination.R
import ctrip.android.destination.view.base.GSBaseActivity
import ctrip.android.destination.view.support.ActivityStarter
import ctrip.business.pic.album.model.VideoInfo
import java.io.File
import java.io.FileOutputStream

/**
 * Uploads a video from this device for a video entry made elsewhere (its id and the uploader's
 * clientAuth come from the scanned code): the user picks a video, sees its cover and sends it.
 */
class GsTsUploadVideoActivity : GSBaseActivity(), GsTsUploadVideoFragment.VideoUploadCallBack {

    private var fragment: GsTsUploadVideoFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gs_ts_upload_video_activity)
        // After re-creation the FragmentManager restores the fragment, so the picker opens only on
        // a fresh start.
        fragment = supportFragmentManager.findFragmentById(R.id.video_upload_container) as? GsTsUploadVideoFragment
        if (fragment == null) pickVideo()
    }

    /** Opens the device's video picker; a picked video is shown for upload. */
    private fun pickVideo() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        ActivityStarter.startActivityForResult(this, intent, object : ActivityStarter.OnActivityResultCallback {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                // A cancel, a missing uri and a uri with no file all give null.
                val video = if (resultCode == Activity.RESULT_OK) toVideoInfo(data?.data) else null
                // A cancelled re-pick finds the fragment set, matches no branch and keeps the
                // video already shown.
                when {
                    video != null -> showVideo(video)
                    // Nothing picked on the first pick leaves nothing to upload.
                    fragment == null -> finish()
                }
            }
        })
    }

    private fun showVideo(video: VideoInfo) {
        val shown = fragment
        if (shown != null) {
            shown.updateVideo(video)
            return
        }
        // Missing extras come through as null, since getStringExtra returns null for an absent
        // key.
        val created = GsTsUploadVideoFragment(this, intent.getStringExtra("videoid"), intent.getStringExtra("clientAuth"))
        created.arguments = Bundle().apply { putSerializable("video", video) }
        // commitAllowingStateLoss lets the add run even if the result arrives after state was
        // saved, where commit would throw; such an add can be lost on restore.
        supportFragmentManager.beginTransaction().add(R.id.video_upload_container, created).commitAllowingStateLoss()
        // Set at once, so the next pick updates this fragment rather than adding another.
        fragment = created
    }

    /** The picked video's file, with a cover taken from its first frame into the cache; null when it has no file. */
    private fun toVideoInfo(uri: Uri?): VideoInfo? {
        uri ?: return null
        // use closes the cursor even if reading throws; a null or empty cursor ends in null.
        val path = contentResolver.query(uri, arrayOf(MediaStore.Video.Media.DATA), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: return null
        return VideoInfo().apply {
            videoPath = path
            // createVideoThumbnail may return null, which leaves thumbPath null while videoPath is
            // still set.
            thumbPath = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND)?.let { cover ->
                val file = File(cacheDir, "upload_video_cover.jpg")
                // Every pick writes the same cache file, so a new cover replaces the last one; the
                // cover is saved as JPEG at quality 90.
                FileOutputStream(file).use { out -> cover.compress(Bitmap.CompressFormat.JPEG, 90, out) }
                file.absolutePath
            }
        }
    }

    override fun videoUploadSuccess() {
        ToastUtil.show(getString(R.string.gs_ts_upload_video_success))
        finish()
    }

    override fun closeUpload() {
        finish()
    }

    override fun reSelect() {
        // The fragment already exists here, so a picked video goes to updateVideo.
        pickVideo()
    }
}
