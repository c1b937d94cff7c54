/*
 * Turns each chosen picture into a scaled and rotated local copy on a worker thread, then reports
 * back through a Handler bound to the constructing thread's Looper. The worker only posts
 * messages, and the Handler does the UI work. It shows a progress view, then either hands the
 * updated list to the optional listener and returns it as the activity result, or shows a failure
 * toast.
 */
package ctrip.android.destination.view.common.pic.chooser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import ctrip.android.destination.sender.destination.help.ImageHelper;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.support.GalleryHelper;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.sender.destination.help.PathUtil;

import java.util.ArrayList;

/**
 * 负责读取图片到本地
 * 
 */
public class ImageLoadController {

	private GSBaseFragment curFragment;

	private MultiAlbumImageChooser.LoadListener loadlistener;

	/**
	 * Intent key under which the updated image list is returned with RESULT_OK.
	 */
	public static final String EXTRA_IMAGE_INFOS = "extra_image_infos";

	private static final int WHAT_MSG_SHOWPROGRESS = 0;

	private static final int WHAT_MSG_FINISH = 1;

	private static final int WHAT_MSG_EXCEPTION = 2;

	public ImageLoadController(GSBaseFragment curFragment) {
		this.curFragment = curFragment;
	}

    public ImageLoadController(GSBaseFragment curFragment,MultiAlbumImageChooser.LoadListener loadlistener) {
        this.curFragment = curFragment;
        this.loadlistener = loadlistener;
    }

	/**
	 * 读图到本地
	 * @param mImages
	 */
	public void load(ArrayList<ImageInfo> mImages) {
		loadImage(mImages);
	}

	/**
	 * 读图到本地
	 * @param path
	 */
	public void load(String path) {
		ArrayList<ImageInfo> images = new ArrayList<ImageInfo>();
		images.add(ImageInfo.obtain(path));
		loadImage(images);
	}

	/**
	 * 加载图片
	 * @param images
	 */
	private void loadImage(final ArrayList<ImageInfo> images) {
		// Posted before the thread starts, so the progress message is queued ahead of the finish
		// or failure message.
		handler.sendEmptyMessage(ImageLoadController.WHAT_MSG_SHOWPROGRESS);
		new Thread(new Runnable() {
			public void run() {
				// 遍历需要加载的图片
				for (ImageInfo imageInfo : images) {
					String localPath = imageInfo.allPath;
					String fileName = GalleryHelper.getFileName(localPath);
					String preStr = localPath.substring(0, localPath.lastIndexOf(fileName) + 1);
					// A millisecond timestamp is inserted before the file name, so repeated
					// imports of the same picture produce different target names.
					String newPath = preStr + System.currentTimeMillis() + fileName;
					try {
						ImageHelper.scalAndRotaing(localPath, PathUtil.getLocalImagePath(newPath));
						// Each ImageInfo is changed in place, so the list the caller passed in is
						// the one delivered on finish.
						imageInfo.allPath = PathUtil.getLocalImagePath(newPath);
					} catch (Exception e) {
						e.printStackTrace();
						// The first failure stops the loop and no finish message is sent. Items
						// already processed keep their new paths.
						handler.sendEmptyMessage(ImageLoadController.WHAT_MSG_EXCEPTION);
						return;
					}
				}
				Message msg = handler.obtainMessage(ImageLoadController.WHAT_MSG_FINISH, images);
				handler.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that creates the controller, so
	 * handleMessage runs there and not on the worker.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case ImageLoadController.WHAT_MSG_SHOWPROGRESS:
				curFragment.showProcessView(false, "", false, false, "图片获取中...", null);
				break;
			case ImageLoadController.WHAT_MSG_FINISH:
				curFragment.removeProcessView();
				@SuppressWarnings("unchecked")
				ArrayList<ImageInfo> imgArray = (ArrayList<ImageInfo>) msg.obj;
				Intent intent = new Intent();
				intent.putExtra(EXTRA_IMAGE_INFOS, imgArray);
                // The listener is null when the one-argument constructor was used.
                if(loadlistener != null){
                    loadlistener.finishLoad(imgArray);
                }
				Activity activity = curFragment.getActivity();
				// The fragment may have been detached while loading, in which case no result is
				// set.
				if (activity != null) {
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				}
				break;
			case ImageLoadController.WHAT_MSG_EXCEPTION:
				curFragment.removeProcessView();
				Toast.makeText(CtripBaseApplication.getInstance(), "获取失败", Toast.LENGTH_SHORT).show(); 
				break;
			}

			super.handleMessage(msg);
		}

	};
}
