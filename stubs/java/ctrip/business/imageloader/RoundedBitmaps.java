/* Host stand-in: the host image loader's rounding of a bitmap by its RoundParams, for the loader
   the bundle drives itself. */
package ctrip.business.imageloader;

import android.graphics.Bitmap;

public class RoundedBitmaps {

    public static Bitmap round(Bitmap source, RoundParams params) {
        return params == null ? source : CtripImageLoader.round(source, params);
    }
}
