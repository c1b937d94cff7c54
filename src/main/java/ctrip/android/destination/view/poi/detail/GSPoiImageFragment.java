/*
 * Shows the impressions list for one resource and pages through results from the destination
 * sender. onCreate reads ResourceId, ResourceName and PoiType from the arguments. initView builds
 * the pinnable list, shows the resource name as subtitle, shows the loading view and requests page
 * 1. The list's load-more listener requests later pages using pageIndex. The response callback
 * folds each reply into the shared adapter, imageGroups, lastTitle and itemCount.
 */
package ctrip.android.destination.view.poi.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.android.destination.view.widget.PinnableListView;

import java.util.ArrayList;

/**
 * 携带参数-ResourceId, ResourceName, PoiType
 */
public class GSPoiImageFragment extends GSBaseFragment{
    PinnableListView listView;
    GSPoiImageAdapter adapter;
    FrameLayout4Loading loadingView;
    private String resourceName;
    private int resourceId;
    private PoiType poiType;

    /**
     * Photo groups of all loaded impressions. Each row's position indexes into this list, and the
     * adapter shares it.
     */
    ArrayList<ArrayList<ImageInfo>> imageGroups = new ArrayList<>();
    /**
     * Title of the latest header. It persists across pages, so a group split by a page boundary
     * gets only one header.
     */
    String lastTitle = "";

    /**
     * The next page to request. It starts at 1, and the callback advances it after every
     * successful reply, empty or not.
     */
    int pageIndex = 1;
    int offset = 0;
    /**
     * Number of header and spacer entries in the adapter; subtracting it from the adapter's count
     * gives the loaded impressions.
     */
    int itemCount = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The arguments must include PoiType, because loadImpressions reads poiType.cmtType.
        if (bundle != null) {
            resourceId = bundle.getInt("ResourceId");
            resourceName = bundle.getString("ResourceName");
            poiType = (PoiType) bundle.getSerializable("PoiType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public View initView(View v, ViewGroup container, Bundle savedInstanceState) {
        View rootView = layoutInflater().inflate(R.layout.dest_gs_poiimage_layout, null);
        loadingView = (FrameLayout4Loading) rootView.findViewById(R.id.gs_poi_image_loading);
        listView = (PinnableListView) rootView.findViewById(R.id.imagelist);
        adapter = new GSPoiImageAdapter(getActivity());

        listView.enableAlphaShadow();
        listView.setPromptText("没有更多结果了");
        listView.setLoadingText("加载中...");

        TextView view = (TextView) rootView.findViewById(R.id.tv_title);
        view.setText("游友印象");

        ( (TextView) rootView.findViewById(R.id.tv_subtitle)).setText(resourceName);
        ( (TextView) rootView.findViewById(R.id.tv_subtitle)).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.back_bt).setOnClickListener(new GSPoiImageFragment$1(this));
        listView.setOnLoadMoreListener(new GSPoiImageFragment$2(this));

        loadingView.showLoading();
        // The first request is always page 1, so the callback takes the first-load path and
        // attaches the adapter.
        loadImpressions(1);
        return rootView;
    }

    void loadImpressions(int pageIndex) {
        // Each request gets its own callback holding its page number, so each reply knows which
        // page it answers.
        final GSPoiImageFragment$3 callBack = new GSPoiImageFragment$3(this, pageIndex);

        // Sends the resource id, the type's cmtType and the page number. The reply arrives in the
        // callback as a DistrictImpressListSearchResponse.
        DestinationSender.getTtdSender().sendDistrictImpressListSearch(callBack, resourceId
                , poiType.cmtType, pageIndex);
    }


}
