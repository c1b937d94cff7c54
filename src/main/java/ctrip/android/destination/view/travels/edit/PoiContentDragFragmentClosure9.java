/*
 * A loading listener tied to one ImageView that switches the view to CENTER_CROP once a load
 * completes with a non-null bitmap; when the bitmap is null, the current scale type stays in
 * place.
 */
package ctrip.android.destination.view.travels.edit;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.ctrip.android.asyncimageloader.core.listener.SimpleImageLoadingListener;

class PoiContentDragFragmentClosure9 extends SimpleImageLoadingListener {

    final ImageView imageView;

    final PoiContentDragFragment dragFragment;

    PoiContentDragFragmentClosure9(final PoiContentDragFragment fragment, ImageView imageView) {
        this.dragFragment = fragment;
        this.imageView = imageView;
    }

    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        if (bitmap != null) {
            this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
}
