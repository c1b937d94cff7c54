/*
 * Receives the pictures picked in the album, already turned into the module's ImageInfo; when
 * GSMediaSelector calls it the list is never null but may be empty.
 */
package ctrip.android.destination.view.support.mediaselector;

import ctrip.android.destination.view.common.bigpicture.ImageInfo;

import java.util.ArrayList;

/**
 * Hears the pictures picked through {@link GSMediaSelector}; a cancelled pick is not reported.
 */
public interface GSImageSimpleCallBack {
    void onImageSelect(ArrayList<ImageInfo> checkedImageInfoList);
}
