/*
 * Extends the paged viewer with a richer layout that shows each image's source, date, place name
 * and description, and makes the source and place name clickable. startViewer fills the same
 * bundle keys the base onCreate reads. setImageInfo replaces the base caption logic and stores the
 * page's ImageInfo in a field. Both click handlers read that field, so clicks always act on the
 * page last shown.
 */
package ctrip.android.destination.view.common.pic.viewer;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.travelbefore.GSDestFragment;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.detail.PoiDetailActivity;
import ctrip.android.destination.view.transport.factory.TransportFragmentCreator;
import ctrip.android.destination.view.transport.model.JumperModel;
import ctrip.android.destination.view.travels.read.TrNoteDetailHomeView;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.ArrayList;

public class ImageListFragmentImpl extends ImageListFragment implements View.OnClickListener {

    private TextView fromWhereView;
    private TextView fromNameView;
    private TextView fromDateView;
    private View descScrollView;
    private TextView descView;

    /**
     * No START_FOR_RESULT flag is set, so back sets no activity result.
     */
    public static void startViewer(Activity fromActivity, int index, ArrayList<ImageInfo> imageInfos,
                                   boolean hasTitleInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt(IMG_PAGE_INDEX, index);
        bundle.putSerializable(ALL_IMAGE_LIST, imageInfos);
        bundle.putBoolean(HAS_TITLE_INFO, hasTitleInfo);
        GSGenericFragmentActivity.launch(fromActivity, ImageListFragmentImpl.class, bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dest_gs_imageviewlist_ext, null);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreate, so this value replaces the page code set there.
        this.PageCode = "dest_pic_detail";
        fromNameView = (TextView) view.findViewById(R.id.from_name);
        fromWhereView = (TextView) view.findViewById(R.id.from_where);
        fromDateView = (TextView) view.findViewById(R.id.from_date);
        descScrollView = view.findViewById(R.id.img_desc_scrollview);
        descView = (TextView) view.findViewById(R.id.img_desc);
    }

    /**
     * Set on every page change; null until the first setImageInfo call.
     */
    ImageInfo imageInfo;

    @Override
    public void setImageInfo(int pageIndex) {
        this.currentImageIndex = pageIndex;
        imageInfo = allImageList.get(pageIndex);
        if (hasTitleInfo) {
            mHeadView.setTitle(getHeadTip(pageIndex));
        }

        fromDateView.setText(imageInfo.createTime);
        // "1:游记"
        // "2:点评"
        // "3:上传"
        if (imageInfo.fromType == 1) {
            // Any fromType other than 1–3 clears the source text but still tags the view and
            // attaches the click listener.
            fromWhereView.setText(String.format("来自%s的游记", imageInfo.nickName));
        } else if (imageInfo.fromType == 2) {
            fromWhereView.setText(String.format("来自%s的点评", imageInfo.nickName));
        } else if (imageInfo.fromType == 3) {
            fromWhereView.setText(String.format("由%s上传", imageInfo.nickName));
        } else {
            fromWhereView.setText("");
        }

        // onClick reads this tag back as an Integer to choose where to go.
        fromWhereView.setTag(imageInfo.fromType);
        fromWhereView.setOnClickListener(this);

        if (!TextUtils.isEmpty(imageInfo.displayName)) {
            fromNameView.setVisibility(View.VISIBLE);
            fromNameView.setText(imageInfo.displayName);
            // A non-zero districtId opens the destination page. Otherwise poiType decides: 0–3
            // opens the native POI detail, 4 and 6 open H5 pages formatted with poiId, and any
            // other value, such as 5 or a negative, goes to the transport detail.
            fromNameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TraceUtil.logCode("c_pic_dest");
                    if (imageInfo.districtId != 0) {
                        GSDestFragment.start(getActivity(), imageInfo.districtId, imageInfo.displayName);
                    } else {
                        if (imageInfo.poiType >= 0 && imageInfo.poiType <= 3) {
                            PoiDetailActivity.openPoiDetail(getActivity(), imageInfo.poiId, imageInfo.displayName,
                                PoiType.parseCommentPoiType(imageInfo.poiType));
                        } else if (imageInfo.poiType == 4) {
                            GSH5Util.openUrl(getActivity(),
                                String.format(GSH5Url.POI_TYPE4_DETAIL_URL, imageInfo.poiId), "");
                        } else if(imageInfo.poiType==6){
                            GSH5Util.openUrl(getActivity(), String.format(GSH5Url.POI_TYPE6_DETAIL_URL, imageInfo.poiId),"");
                        } else {
                            TransportFragmentCreator.startDetailActivity(getActivity(),
                                    new JumperModel(imageInfo.poiId, imageInfo.poiType, imageInfo.displayName));
                        }
                    }
                }
            });
        } else {
            fromNameView.setVisibility(View.GONE);
        }

        // The description panel is hidden when the description is empty.
        if (!TextUtils.isEmpty(imageInfo.desp)) {
            descScrollView.setVisibility(View.VISIBLE);
            descView.setText(imageInfo.desp);
        } else {
            descScrollView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        TraceUtil.logCode("c_pic_usersouce");

        // Type 1 opens a journal: natively for journalType 1, as an H5 page for journalType 2, and
        // not at all for other types. Type 2 opens the comment page built from poiId, the mapped
        // comment type and commentId. Type 3 opens the user page from clientAuth. Any other type
        // only logs the click.
        int fromType = (Integer) v.getTag();
        switch (fromType) {
        // "1:游记"
        // "2:点评"
        // "3:上传"
        case 1:
            if (imageInfo.journalType == 1) {
                TrNoteDetailHomeView.openDetail(getActivity(), imageInfo.journalId, "", "", 0);
            } else if (imageInfo.journalType == 2) {
                GSH5Util.openUrlWithFormat(getActivity(), "", GSH5Url.JOURNAL_DETAIL_URL,
                          new Object[]{"0", imageInfo.journalId});
            }
            break;
        case 2:
            GSH5Util.openUrl(getActivity(), String.format(GSH5Url.COMMENT_DETAIL_URL, String.valueOf(imageInfo.poiId),
                    ctrip.android.destination.view.poi.PoiType.getNewCommentType(imageInfo.poiType), imageInfo.commentId), "");


            break;
        case 3:
            GSH5Util.openUrlWithFormat(getActivity(), "", GSH5Url.USER_PAGE_URL, new Object[]{imageInfo.clientAuth});
            break;
        }
    }

}
