/* Host stand-in (the host's image loader): how an image is scaled while decoding; this stand-in decodes
   at full size. */
package com.ctrip.android.asyncimageloader.core.assist;

public enum ImageScaleType {
    IN_SAMPLE_INT
}
