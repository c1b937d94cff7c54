/*
 * When a picture in the comment's picture grid is tapped, copies every adapter item into the
 * detail's pics list. It then clears the image loader's memory cache and opens the picture viewer
 * at the tapped position.
 */
package ctrip.android.destination.view.comment;

import android.view.View;
import android.widget.AdapterView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

class GSCommentDetailClosure3 implements android.widget.AdapterView.OnItemClickListener {

    final GSCommentDetail detail;

    GSCommentDetailClosure3(GSCommentDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onItemClick(
            AdapterView<?> parent, View view, int position,
            long id) {
        int count = detail.topicViewAdapter.getCount();
        // The list is rebuilt from the adapter on each tap, so the viewer gets the current
        // pictures and their order, which matches the tapped position.
        detail.pics.clear();
        for (int index = 0; index < count; index++) {
            detail.pics.add(detail.topicViewAdapter.getItem(index));
        }
        ImageLoader.getInstance().clearMemoryCache();
        GSCommentImageFragment.goWithActivity(detail, position, detail.pics);
    }
}
