/*
 * Image-loading listener for the header cover: when the remote image arrives, it stores the bitmap
 * on the cover view and shows it.
 */
package ctrip.android.destination.view.travels.read.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.ctrip.android.asyncimageloader.core.listener.SimpleImageLoadingListener;

class TrNoteDetailCoverView$2 extends SimpleImageLoadingListener {
    final TrNoteDetailCoverView coverView;

    TrNoteDetailCoverView$2(final TrNoteDetailCoverView coverView) {
        this.coverView = coverView;
    }

    @Override
    public void onLoadingComplete(String arg0, View arg1, Bitmap loadedImage) {
        coverView.coverBitmap = loadedImage;
        // Switches from FIT_XY, which bindCover sets while loading, to CENTER_CROP so the loaded
        // image fills the fixed-height container.
        coverView.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverView.coverImage.setImageBitmap(coverView.coverBitmap);
    }
}
