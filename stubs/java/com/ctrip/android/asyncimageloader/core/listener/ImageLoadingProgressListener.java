/* Host stand-in (the host's image loader): bytes read so far of an image being downloaded. */
package com.ctrip.android.asyncimageloader.core.listener;

import android.view.View;

public interface ImageLoadingProgressListener {
    void onProgressUpdate(String imageUri, View view, int current, int total);
}
