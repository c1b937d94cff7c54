/*
 * Copies a bitmap into an int array, runs three rounds of a horizontal then a vertical box pass
 * between two arrays, and writes the result back into the copy.
 */
package ctrip.android.destination.view.util;

import android.graphics.Bitmap;

/**
 * Blurs a picture: three box-blur passes across and three down, which together come close to a
 * Gaussian blur of the given radius (pixels).
 */
public class FastBlur {

    private static final int PASSES = 3;

    /** A blurred copy of the bitmap; the source is left as it is. A radius below 1 gives a plain copy. */
    public static Bitmap blur(Bitmap source, int radius) {
        // The mutable ARGB_8888 copy is what gets blurred and returned; the source is only read.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Two arrays of the same size: each horizontal pass writes buffer from pixels, and each
        // vertical pass writes pixels back, so after every round pixels holds the latest result.
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < PASSES; pass++) {
            // Horizontal: w pixels per line, 1 apart, lines w apart; vertical swaps the roles: h
            // pixels per column, w apart, columns 1 apart.
            boxBlur(pixels, buffer, w, h, radius, 1, w);
            boxBlur(buffer, pixels, h, w, radius, w, 1);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * One pass along lines of the image: each of the lines has length pixels, step apart within a
     * line and lineStep apart between lines. Each channel becomes the mean over the window of
     * 2 * radius + 1 pixels, the edge pixel standing in for those beyond the edge.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        // Example: radius 2 averages 5 pixels; at the first pixel of a line the window holds the
        // edge pixel three times plus the next two.
        int window = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            // Seeds the running sums with the window centred on the first pixel of the line.
            for (int i = -radius; i <= radius; i++) {
                int p = in[start + clamp(i, length) * step];
                // An unsigned shift, so alpha values of 0x80 and above stay positive.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Integer division rounds each mean down.
                out[start + i * step] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window);
                // After pixel i is written, the window moves one step: pixel i - radius leaves and
                // i + radius + 1 enters, both clamped, so each pixel costs the same work whatever
                // the radius. This needs out to be a different array from in.
                int leaving = in[start + clamp(i - radius, length) * step];
                int entering = in[start + clamp(i + radius + 1, length) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : i >= length ? length - 1 : i;
    }
}
