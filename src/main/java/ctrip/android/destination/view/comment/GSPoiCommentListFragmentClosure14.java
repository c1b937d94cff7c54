/*
 * Item-click handler for a comment's picture grid that opens the image viewer on the tapped
 * picture.
 */
package ctrip.android.destination.view.comment;

import android.view.View;
import android.widget.AdapterView;

import ctrip.android.destination.business.districtEx.model.SightCommentItemModel;
import ctrip.android.destination.view.common.pic.viewer.ImageListFragment;

class GSPoiCommentListFragmentClosure14 implements AdapterView.OnItemClickListener {

    final GSPoiCommentListFragment fragment;
    final SightCommentItemModel itemModel;

    GSPoiCommentListFragmentClosure14(GSPoiCommentListFragment fragmentIn, SightCommentItemModel itemModelIn) {
        fragment = fragmentIn;
        itemModel = itemModelIn;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The comment id maps to this comment's index in imagelistGroup; an index outside that
        // list, for example after a reload cleared it, returns without opening the viewer.
        int picIndex = fragment.map.get(itemModel.commentId);
        if (picIndex < 0 || picIndex >= fragment.imagelistGroup.size())
            return;

        ImageListFragment.goWithActivity(fragment.getActivity(), picIndex, position, fragment.imagelistGroup);
    }
}
