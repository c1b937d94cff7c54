/*
 * Writes bitmaps to JPEG files in the cache folder, and draws a bitmap through a scaled, centred
 * shader into a circle on a new transparent bitmap.
 */
package ctrip.android.destination.view.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import ctrip.foundation.FoundationContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmap helpers: keep a downloaded picture as a local file, and cut a picture into a circle for
 * avatars.
 */
public class GSBitmapUtils {

    /**
     * Writes the bitmap as a JPEG into the app's cache folder and returns the file's path, or null
     * when it cannot be written.
     */
    public static String saveBitmapToFile(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // System.nanoTime in the name gives each call its own file.
        File file = new File(FoundationContextHolder.getContext().getCacheDir(), "gs_bitmap_" + System.nanoTime() + ".jpg");
        // try-with-resources closes the stream on every path, failed compression included.
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100; a false return from compress gives null, just as an IOException does.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out) ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** The largest centred circle of the bitmap, on a square as wide as its shorter side. */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // A square of the shorter side at scale 1, so a 200x100 bitmap gives a 100x100 result with
        // a circle of diameter 100.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return toScaledRoundBitmap(bitmap, size, size, 0);
    }

    /**
     * A destWidth x destHeight bitmap holding the source as a centred circle whose diameter is the
     * shorter side less the margin on each side; the source is scaled to cover the circle.
     */
    public static Bitmap toScaledRoundBitmap(Bitmap bitmap, int destWidth, int destHeight, int margin) {
        if (bitmap == null || destWidth <= 0 || destHeight <= 0) {
            // Invalid sizes return the input bitmap itself, not a copy.
            return bitmap;
        }
        // At least 1, so a margin larger than half the shorter side still leaves a one-pixel
        // circle and a positive scale.
        float diameter = Math.max(1, Math.min(destWidth, destHeight) - 2 * margin);
        // Scales the source's shorter side to the diameter, so the circle is fully covered.
        float scale = diameter / Math.min(bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Example: a 200x100 source into 50x50 with margin 5 gives diameter 40 and scale 0.4, so
        // the scaled size is 80x40, shifted by -15 and 5 to sit centred on the circle.
        matrix.postTranslate((destWidth - bitmap.getWidth() * scale) / 2f, (destHeight - bitmap.getHeight() * scale) / 2f);
        // CLAMP repeats the edge pixels wherever the circle would reach past the scaled image.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        Bitmap out = Bitmap.createBitmap(destWidth, destHeight, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawCircle(destWidth / 2f, destHeight / 2f, diameter / 2f, paint);
        return out;
    }
}
