/*
 * Click handler that opens the commenter's H5 user page in the fragment's activity, passing the
 * item's clientAuth as the only URL argument and an empty string as the second argument.
 */
package ctrip.android.destination.view.comment;

import android.view.View;

import ctrip.android.destination.business.districtEx.model.SightCommentItemModel;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;

class GSPoiCommentListFragmentClosure15 implements View.OnClickListener {

    final GSPoiCommentListFragment fragment;
    final SightCommentItemModel itemModel;

    GSPoiCommentListFragmentClosure15(GSPoiCommentListFragment fragmentIn, SightCommentItemModel itemModelIn) {
        fragment = fragmentIn;
        itemModel = itemModelIn;
    }

    @Override
    public void onClick(View v) {
        GSH5Util.openUrl(fragment.getActivity(),  "", GSH5Url.USER_PAGE, new Object[]{itemModel.clientAuth});
    }
}
