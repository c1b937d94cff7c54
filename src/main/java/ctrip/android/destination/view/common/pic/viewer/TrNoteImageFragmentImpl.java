/*
 * Shows a swipeable list of images with credits (photographer, model), a place name, a description
 * and the travel note each image came from; tapping the place row or note row opens a matching
 * detail page. go packs the start index, the image list string and a title flag into a Bundle and
 * launches this fragment through CommonFragmentActivity. allImageList, currentImageIndex,
 * hasTitleInfo, mHeadView and PageCode are inherited. setImageInfo(pos) refreshes every widget
 * from the chosen image and stores it in curImage, which onClick then reads, so a click always
 * acts on the image last shown.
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
import ctrip.android.destination.view.common.CommonFragmentActivity;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.travelbefore.GSDestFragment;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.detail.PoiDetailActivity;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.core.util.CheckDoubleClick;

public class TrNoteImageFragmentImpl extends ImageListFragment implements View.OnClickListener {

    private TextView photographer;   //摄影师
    private TextView modelName;      //模特
    private TextView fromNote;       //游记
    private TextView poiName;
    private TextView img_description;
    private View poiNameView;
    private View fromNoteView;
    private View viewSpace;

    private View img_desc_scrollview;
    private ImageInfo curImage;

    private static final String model_name = "模特: %s";
    private static final String photographer_name = "摄影师: %s";
    private static final String from_note = "取自游记《%s》";


    /**
     * Does nothing when images is null; any exception while building the Bundle or starting the
     * activity is caught and printed, so the caller gets no failure signal.
     */
    public static void go(Activity activity, int initIndex, String images, boolean hasTitle) {
        try {
            if (images != null) {
                Bundle bundle;
                bundle = new Bundle();
                bundle.putInt("img_page_index", initIndex);
                bundle.putString("image_index_list_string", images);
                bundle.putBoolean("has_title_info", hasTitle);
                CommonFragmentActivity.start(activity, TrNoteImageFragmentImpl.class, bundle);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout is not attached here and container-based
        // layout params are not applied to its root.
        return inflater.inflate(R.layout.dest_gs_imageviewlist_trnote, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set after the superclass setup has run, so this page code holds from here on.
        PageCode = "picture_detail";

        // setImageInfo dereferences every view found here, so it must not be called before
        // onViewCreated has run.
        photographer = (TextView) view.findViewById(R.id.photographer);
        modelName = (TextView) view.findViewById(R.id.modelName);
        poiName = (TextView) view.findViewById(R.id.poiName);
        fromNote = (TextView) view.findViewById(R.id.fromNote);
        img_description = (TextView) view.findViewById(R.id.img_desc);
        img_desc_scrollview = view.findViewById(R.id.img_desc_scrollview);
        poiNameView = view.findViewById(R.id.poiNameView);
        fromNoteView = view.findViewById(R.id.fromNoteView);
        viewSpace = view.findViewById(R.id.view_space);
    }

    @Override
    public void setImageInfo(int pos) {
        currentImageIndex = pos;
        // pos must be a valid index into allImageList; the chosen image is kept in curImage for
        // onClick.
        curImage = allImageList.get(pos);

        if(hasTitleInfo)
            mHeadView.setTitle(getHeadTip(pos));

        poiNameView.setOnClickListener(this);
        fromNoteView.setOnClickListener(this);

        // Each credit line is formatted even when empty and then hidden, e.g. a null
        // photographerName formats to "摄影师: null" but the view is set to GONE, so that text never
        // shows.
        photographer.setText(String.format(photographer_name, curImage.photographerName));
        photographer.setVisibility(TextUtils.isEmpty(curImage.photographerName) ? View.GONE : View.VISIBLE);

        modelName.setText(String.format(model_name, curImage.modelName));
        modelName.setVisibility(TextUtils.isEmpty(curImage.modelName) ? View.GONE : View.VISIBLE);

        poiName.setText(curImage.displayName);
        poiNameView.setVisibility(TextUtils.isEmpty(curImage.displayName) ? View.GONE : View.VISIBLE);

        img_description.setText(curImage.desp);//图片描述
        // The description's scroll view and the spacer below it are shown or hidden together.
        img_desc_scrollview.setVisibility(TextUtils.isEmpty(curImage.desp) ? View.GONE : View.VISIBLE);
        viewSpace.setVisibility(TextUtils.isEmpty(curImage.desp) ? View.GONE : View.VISIBLE);

        // With the place row hidden the note title is shown in full; otherwise a title longer than
        // 8 characters is cut to its first 8 plus "...", so a 10-character title becomes 11
        // characters.
        if (poiNameView.getVisibility() == View.GONE) {
            fromNote.setText(String.format(from_note, curImage.journalTitle));
        }else{
//        游记名称最多展示8个字
            if(curImage.journalTitle != null && curImage.journalTitle.length()>8){
                // The cut title is stored back into curImage.journalTitle, so that image object
                // keeps the shortened value afterwards.
                curImage.journalTitle = curImage.journalTitle.substring(0, 8) + "...";
                fromNote.setText(String.format(from_note, curImage.journalTitle));
            }else {
                fromNote.setText(String.format(from_note, curImage.journalTitle));
            }
        }
        // Visibility is decided from the title after any cut, and a null or empty title hides the
        // whole note row.
        fromNoteView.setVisibility(TextUtils.isEmpty(curImage.journalTitle) ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are ignored before any tracing or navigation.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.poiNameView) {
            TraceUtil.write("c_poi");
            // A nonzero districtId wins over poiType and opens the destination page, whatever the
            // POI fields hold.
            if(curImage.districtId != 0) { // 目的地
                GSDestFragment.goToGSDestFragment(getActivity(), curImage.districtId, curImage.displayName);
            } else { // POI
                // poiType 0 to 3 opens the native POI detail with the type converted by
                // PoiType.parseCommentPoiType; 4, 5, 6 and 7 format poiId into an H5 URL template;
                // any other type only records the trace.
                if ((curImage.poiType >= 0 && curImage.poiType <= 3)) { // POI详情
                    PoiDetailActivity.go(getActivity(), curImage.poiId, curImage.displayName, PoiType.parseCommentPoiType(curImage.poiType), "0");
                } else if(curImage.poiType == 4){ // 机票详情
                    GSH5Util.goByUrl(getActivity(), String.format(GSH5Url.H5_FLIGHT_DETAIL, curImage.poiId), "");
                } else if(curImage.poiType == 6){ // 火车详情
                    GSH5Util.goByUrl(getActivity(), String.format(GSH5Url.H5_TRAIN_DETAIL, curImage.poiId), "");
                } else if(curImage.poiType == 5){ //船次详情
                    GSH5Util.goByUrl(getActivity(), String.format(GSH5Url.H5_HARBOUR_DETAIL, curImage.poiId), "");
                } else if(curImage.poiType == 7){ // 汽车班次详情
                    GSH5Util.goByUrl(getActivity(), String.format(GSH5Url.H5_BUS_STATION_DETAIL, curImage.poiId), "");
                }

            }
        } else if (v.getId() == R.id.fromNoteView) {
            TraceUtil.write("c_travelnotes");
            // The note opens through a hybrid URL template, with journalId passed alongside it as
            // one of the separate arguments.
            GSH5Util.goByHybirdUrl(getActivity(), "", "destination/travels/index.html#travels/%s/%d?searchKeyword=%s&hideBrandTip=1", "0", curImage.journalId, "");
        }

    }
}
