/*
 * Decodes images with power-of-two downsampling, turns photos upright from their EXIF orientation
 * and writes them as JPEG. It also loads bundled resources into ImageViews at a size that still
 * covers the view. Both downsampling helpers first read only the image bounds and then decode at
 * the chosen sample size.
 */
package ctrip.android.destination.sender.destination.help;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers of the sender layer.
 */
public class ImageHelper {

	/**
	 * The image file decoded at the largest power-of-two reduction that still covers width by
	 * height; null when the file cannot be decoded.
	 */
	public static Bitmap getSmallBitmap(String filePath, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first pass only reads the size into options and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		int sampleSize = 1;
		// Example: a 4000x3000 photo for 1280 by 1280: 2000 and 1500 are both at least 1280, so
		// the sample size becomes 2. Next, 1000 is below 1280, so the loop stops and the decoded
		// bitmap is about 2000x1500.
		while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(filePath, options);
	}

	/**
	 * Copies the picture at src to dest as a JPEG, reduced as getSmallBitmap does to cover 1280 by
	 * 1280 and turned upright by its EXIF orientation. Throws when src cannot be decoded or dest
	 * cannot be written.
	 */
	public static void scalAndRotaing(String src, String dest) throws IOException {
		// The bitmap is reduced before rotating, so the rotation works on the smaller bitmap.
		Bitmap bitmap = getSmallBitmap(src, 1280, 1280);
		if (bitmap == null) {
			throw new IOException("cannot decode " + src);
		}
		// Any orientation other than the three plain rotations, mirrored ones included, counts as
		// 0 degrees and is not rotated.
		int orientation = new ExifInterface(src).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
		int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
				: orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
				: orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
		if (degrees != 0) {
			Matrix matrix = new Matrix();
			matrix.postRotate(degrees);
			// With filtering on, this returns a new rotated bitmap. For 90 or 270 degrees its
			// width and height swap.
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		}
		// try-with-resources closes the stream even when compress throws.
		try (FileOutputStream out = new FileOutputStream(dest)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}
	/** The picture file decoded whole; null when it is no picture (or no file). */
	/** The bitmap of a drawable resource. */
	public static Bitmap getBitmap(Context context, int resId) {
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}

	public static Bitmap loadBitmap(String filePath) {
		return BitmapFactory.decodeFile(filePath);
	}

	/** Shows the bundled picture resId in the view. */
	public static void setDefaultImage(Context context, ImageView view, int resId) {
		view.setImageBitmap(decodeBitmapForView(context, view, resId));
	}

	/**
	 * The bundled picture resId, reduced by powers of two while it still covers the view's size
	 * (its full size before the view is laid out).
	 */
	public static Bitmap decodeBitmapForView(Context context, ImageView view, int resId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(context.getResources(), resId, options);
		int sampleSize = 1;
		int width = view.getWidth();
		int height = view.getHeight();
		// The width and height checks keep the sample size at 1 for a view not yet laid out;
		// without them a target of 0 would always pass and the loop would never end. Example: a
		// 1080x1920 resource in a 300x300 view: 540 and 960 pass, giving 2; then 270 is below 300,
		// so the sample size stays 2 and the picture decodes at 540x960.
		while (width > 0 && height > 0 && options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeResource(context.getResources(), resId, options);
	}
}
