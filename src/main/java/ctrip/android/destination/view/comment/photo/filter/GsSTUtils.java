/*
 * Converts RGBA pixel bytes, such as those read back from GL, into an opaque ARGB_8888 Bitmap of
 * the same size.
 */
package ctrip.android.destination.view.comment.photo.filter;

import android.graphics.Bitmap;

public class GsSTUtils {

    public static Bitmap getBitmapFromRGBA(byte[] bytes,
                                           int w, int h) {
        // 获得像素信息数组
        int[] pixels = new int[w * h];
        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                // Starts with alpha 0xFF and shifts in R, G and B, skipping the source alpha byte:
                // bytes 0x10, 0x20, 0x30 give 0xFF102030. Rows are copied in buffer order without
                // flipping.
                pixels[i * w + j] = 0xFF;
                pixels[i * w + j] = (pixels[i * w + j] << 8)
                        + (0xFF & bytes[0 + (i * w + j) * 4]);
                pixels[i * w + j] = (pixels[i * w + j] << 8)
                        + (0xFF & bytes[1 + (i * w + j) * 4]);
                pixels[i * w + j] = (pixels[i * w + j] << 8)
                        + (0xFF & bytes[2 + (i * w + j) * 4]);
            }
        }
        // 使用刚刚获得的图像像素数组创建一个新的位图 ARGB_8888
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
