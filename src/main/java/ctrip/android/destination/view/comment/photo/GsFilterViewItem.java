/*
 * Pairs one ImageInfo with the GsImageDisplayRender that draws it, sending filter changes to both
 * and copying a finished filter result back into the ImageInfo. Every call that needs the renderer
 * does nothing until setImageDisplay has supplied one, so the item can exist before its page view
 * is built. filterSuccess reads and clears the save path held by the renderer, so setSavePath has
 * to come before it.
 */
package ctrip.android.destination.view.comment.photo;

import android.text.TextUtils;

import ctrip.android.destination.view.comment.photo.filter.GsImageDisplayRender;
import ctrip.android.destination.view.common.bigpicture.ImageInfo;
import ctrip.foundation.util.FileUtil;

import java.io.Serializable;

public class GsFilterViewItem implements Serializable {

    private GsImageDisplayRender imageDisplay;
    private ImageInfo imageInfo;

    public GsFilterViewItem(ImageInfo info) {
        this.imageInfo = info;
    }

    public void setImageDisplay(GsImageDisplayRender imageDisplayRender) {
        this.imageDisplay = imageDisplayRender;
    }

    public ImageInfo imageInfo() {
        return imageInfo;
    }

    public GsImageDisplayRender imageDisplay() {
        return imageDisplay;
    }

    public void setSavePath(String path) {
        if (imageDisplay != null) {
            imageDisplay.setFilterImageSavePath(path);
        }
    }

    public void loadBitmap() {
        if (imageDisplay != null) {
            imageDisplay.getImageBitmap();
        }
    }

    public void setFilterModel(String model) {
        if (imageInfo != null && imageInfo.filterInfo != null) {
            imageInfo.filterInfo.setModel(model);
        }

        // An empty or null model turns the filter off and any other text turns it on, even when
        // the ImageInfo has no filterInfo to record the model.
        boolean b = TextUtils.isEmpty(model) ? false : true;

        if (imageDisplay != null) {
            imageDisplay.enableFilter(b);
            imageDisplay.setFilterStyle(model);
        }

    }

    public void filterSuccess() {
        if (imageDisplay != null) {
            // The path is read and then cleared on the renderer. The ImageInfo changes only when
            // that file really exists, so a failed save leaves the earlier filter path and model
            // in place.
            String path = imageDisplay.getFilterImageSavePath();
            imageDisplay.setFilterImageSavePath(null);
            if (imageInfo != null && path != null
                    && FileUtil.isFileExist(path)) {
                imageInfo.setFilterPath(path);
                if (imageInfo.filterInfo != null) {
                    imageInfo.filterModel = imageInfo.filterInfo.getModel();
                }
            }
        }
    }
}
