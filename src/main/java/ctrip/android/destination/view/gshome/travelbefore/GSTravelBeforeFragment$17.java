/*
 * Image loading listener that lets the base class handle completion first and then stores the
 * loaded bitmap in the fragment's shareBitmap field. Until a load completes, that field keeps its
 * earlier value.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import android.graphics.Bitmap;
import android.view.View;

import ctrip.android.destination.view.common.GSImageLoadingListener;

class GSTravelBeforeFragment$17 extends GSImageLoadingListener {
    final GSTravelBeforeFragment fragment;
    
    GSTravelBeforeFragment$17(final GSTravelBeforeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onLoadingComplete(final String imageUri, final View view, final Bitmap shareBitmap) {
        super.onLoadingComplete(imageUri, view, shareBitmap);
        this.fragment.shareBitmap = shareBitmap;
    }
}
