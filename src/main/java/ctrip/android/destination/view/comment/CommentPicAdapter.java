/*
 * Adapts a list of ImageInfo entries into square picture cells, reusing each inflated cell through
 * a ViewHolder stored as the view's tag. Cell size comes from the window width, a fixed spacing
 * and showpicnum, through computeItemSize normally or askcomputeItemSize when isallshow is set.
 * issmall chooses thumbPath over allPath. A path that exists as a local file is loaded through
 * getLoacalBitmap as a file URI, and any other path goes to ImageLoaderHelper.displaySmallImage.
 * The first cell shows its header view and the last cell shows its footer, though isallshow hides
 * that footer again.
 */
package ctrip.android.destination.view.comment;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.assist.FailReason;
import com.ctrip.android.asyncimageloader.core.listener.ImageLoadingListener;

import ctrip.android.destination.R;
import ctrip.android.destination.view.common.CompatArrayAdapter;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.support.imageload.AsyncImageLoaderHelper;
import ctrip.android.destination.view.support.imageload.CtripImageLoadingListener;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.base.logical.component.controler.CtripAppController;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.sender.destination.help.DestFileUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommentPicAdapter extends CompatArrayAdapter<ImageInfo> {

	/**
	 * When true, getView loads thumbPath instead of allPath.
	 */
	private boolean issmall = false;
	/**
	 * Set only by the two-argument constructor; switches cell sizing to askcomputeItemSize and
	 * keeps every footer hidden.
	 */
	private boolean isallshow = false;
	private Context context;
	/**
	 * Divisor for the cell-size formulas; kept as a double so the division is not truncated before
	 * the final cast.
	 */
	private double showpicnum = 5.0;

	public CommentPicAdapter(Context context, boolean isallshow) {
		super(context, 0);
		this.context = context;
		this.isallshow = isallshow;
	}

	public CommentPicAdapter(Context context) {
		super(context, 0);
		this.context = context;

	}

	public boolean isIssmall() {
		return issmall;
	}

	public void setIssmall(boolean issmall) {
		this.issmall = issmall;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// Only a freshly inflated view gets its child lookups; recycled views reuse the holder
		// from their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.dest_gs_comment_pic, null);
			holder = new ViewHolder(this);
			holder.header = convertView.findViewById(R.id.header);
			holder.footer = convertView.findViewById(R.id.footer);
			holder.mTopicCover = (ImageView) convertView.findViewById(R.id.topic_pic);
			holder.mTopicTitle = (TextView) convertView.findViewById(R.id.topic_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageInfo imageInfo = getItem(position);
		holder.mTopicTitle.setVisibility(View.GONE);
		// With a single item, position 0 is both first and last, so that cell shows both header
		// and footer.
		if (isFirst(position)) {
			holder.header.setVisibility(View.VISIBLE);
		} else {
			holder.header.setVisibility(View.GONE);
		}
		if (isLast(position)) {
			holder.footer.setVisibility(View.VISIBLE);
		} else {
			holder.footer.setVisibility(View.GONE);
		}

		int size = computeItemSize();
		if (isallshow) {
			size = askcomputeItemSize();
			// This must come after the isLast branch, because it overrides the footer that the
			// branch may have just made visible.
			holder.footer.setVisibility(View.GONE);
		}

		FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(size, size);
		holder.mTopicCover.setLayoutParams(mLayoutParams);
		// A local file takes priority; when no local file exists, the same path string is handed
		// to the remote loader.
		if (!issmall) {

			if (DestFileUtil.isFileExist(imageInfo.allPath)) {
				getLoacalBitmap(imageInfo.allPath, holder.mTopicCover, ScaleType.CENTER_CROP);
			} else {
				new CtripImageLoadingListener().setLoadingCompleteScaleType(ScaleType.FIT_XY);
				ImageLoaderHelper.displaySmallImage(holder.mTopicCover, imageInfo.allPath);
			}

		} else {
			if (DestFileUtil.isFileExist(imageInfo.thumbPath)) {
				getLoacalBitmap(imageInfo.thumbPath, holder.mTopicCover, ScaleType.CENTER_CROP);
			} else {
				new CtripImageLoadingListener().setLoadingCompleteScaleType(ScaleType.FIT_XY);
				ImageLoaderHelper.displaySmallImage(holder.mTopicCover, imageInfo.thumbPath);
			}

		}

		return convertView;
	}

	private static final int SPACE_WITH = DeviceInfoUtil.getPixelFromDip(10.0f);

	public int computeItemSize() {

		// Example at 3 px per dip (SPACE_WITH = 30) on a 1080 px window with showpicnum 5: 1080 -
		// 120 = 960, 960 * 2 / 5 = 384, and subtracting 30 gives a 354 px cell.
		int mSurplusWidth = CtripAppController.getWindowWidth() - SPACE_WITH * 4;
		double width = (double) mSurplusWidth;
		int resultWidth = (int) ((width * 2 / showpicnum) - SPACE_WITH);

		return resultWidth;
	}

	public void setShowPicNum(double num) {
		this.showpicnum = num;
	}

	public int askcomputeItemSize() {

		// With the same numbers, 1080 - 60 - 180 = 840, and 840 / 5 gives a 168 px cell; the
		// result is truncated toward zero by the int cast.
		int mSurplusWidth = CtripAppController.getWindowWidth() - SPACE_WITH * 2 - SPACE_WITH * 6;
		double width = (double) mSurplusWidth;
		int resultWidth = (int) (width / showpicnum);

		return resultWidth;
	}

	private boolean isFirst(int position) {
		return position == 0;
	}

	private boolean isLast(int position) {
		return position == getCount() - 1;
	}

	public static boolean isValidURL(String url) {
		// matches() must cover the whole string, and the trailing group beginning with a literal
		// question mark is not optional, so a URL without a query part fails.
		String regex = "(.*://)?([\\w-]+\\.)+[\\w-]+(:\\d+)?"
				+ "(/[^/.]*)*(/[^/]+\\.[^/\\?]+)(\\?&*([^&=]+=[^&=]*)&*" + "(&[^&=]+=[^&=]*)*&*)";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(url);
		return matcher.matches();
	}

	public static void getLoacalBitmap(String url, ImageView imageview,
			final ScaleType scaleType) {
		// The path is turned into a file URI, and the display options leave out the disc cache.
		ImageLoaderHelper.displayImage("file:///" + url, imageview,
				AsyncImageLoaderHelper.getCtripDisplayImageOptionWithOutDisc(),
				new ImageLoadingListener() {

					@Override
					public void onLoadingStarted(String imageUri, View view) {

					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {

					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						// The scale type changes only after a successful load with a non-null
						// bitmap and view; until then the view keeps whatever scale type it
						// already had.
						if (loadedImage != null) {
							if (view != null) {
								((ImageView) view).setScaleType(scaleType);
							}
						}
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {

					}
				});
	}
}
