/*
 * Shows a two-column grid of images for one place or point of interest, loaded page by page from a
 * remote image search, and opens a full-screen pager over the loaded images when a cell is tapped.
 * The arguments set by showImageList (id, type code, expected total) drive every request. initData
 * loads the first page, and later pages are loaded when scrolling stops at the bottom or when the
 * pager reaches its last image. Each response goes through appendImages, which grows the shared
 * imageList, pushes it into any open pager, hides loading indicators and clears isLoading.
 * isLoading, pageIndex and totalCount together gate paging, so a page is requested only when none
 * is pending and fewer than totalCount images are held.
 */
package ctrip.android.destination.view.common.pic.viewer;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import ctrip.android.destination.R;
import ctrip.android.destination.business.district.DistrictImageListSearchResponse;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.DestinationImageViewModel;
import ctrip.android.destination.view.common.ReqCallback;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.util.FragmentUtil;
import ctrip.android.destination.view.widget.CtripDestinationTitleView;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.NetworkStateUtil;

import java.util.ArrayList;

public class GridImageListFragment extends GSBaseFragment {

    GridView gridView;
    CtripDestinationTitleView titleView;
	private GridImageAdapter adapter;
    ArrayList<DestinationImageViewModel> imageList = new ArrayList<DestinationImageViewModel>();
    /**
     * Set to true in loadNextPage before a request is sent and cleared by appendImages or by the
     * retry click; while it is true, further loadNextPage calls do nothing.
     */
    boolean isLoading;
    /**
     * Seeded from the caller's count in onCreate and raised only when a response reports a larger
     * imageTotal; both the paging guard and the title read it.
     */
    int totalCount = 0;
    /**
     * One-based number of the next page to request; loadNextPage post-increments it each time a
     * request is sent.
     */
    int pageIndex = 1;
    int itemWidth;
    LinearLayout footerLayout;
    protected FrameLayout4Loading loadingView;
    /**
     * Pager created by the most recent grid tap; it stays referenced so that pages arriving later
     * are pushed into it.
     */
    ImageViewer imageViewer;

    /**
     * Each category carries the numeric code that is stored under KEY_TYPE and sent with every
     * image request.
     */
    public static enum ImageType {
        District(1), Sight(2), Restaurant(3), Food(4), Shopping(5), Joy(6), Airport(7),
        ShoppingGuide(8), Ship(9), Train(10), Bus(11);

        final int code;

        ImageType(int code) {
            this.code = code;
        }

        /**
         * Linear scan over all constants; an unmatched code such as 99 returns District rather
         * than null.
         */
        public static ImageType getType(int code) {
            for (ImageType type : values()) {
                if (type.code == code) {
                    return type;
                }
            }

            return ImageType.District;
        }
    }

    /**
     * Packs the id, type code and expected total into the arguments that onCreate and loadPage
     * read later, then pushes the new instance through the fragment controller.
     */
    public static void showImageList(FragmentManager fm,
                                     int id,
                                     int totalCount,
                                     ImageType type) {
        GridImageListFragment fragment = new GridImageListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_ID", id);
        bundle.putInt("KEY_TYPE", type.code);
        bundle.putInt("KEY_TOTAL_COUNT", totalCount);
        fragment.setArguments(bundle);
        CtripFragmentExchangeController.addFragment(
                fm,
                fragment,
                "DestinationImageListFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are expected to come from showImageList; KEY_TOTAL_COUNT seeds totalCount
        // before any response arrives.
        assert getArguments() != null;
        setTotalCount(getArguments().getInt("KEY_TOTAL_COUNT"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        // With no network, a dialog is shown whose button pops this fragment, but view creation
        // still continues.
        if (!NetworkStateUtil.checkNetworkState()) {
            DialogHelper.showNoNetwork(getActivity(), new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    FragmentUtil.goBackFromFragment(GridImageListFragment.this);
                }
            });
        }
        return super.onCreateView(inflater, container, b);
    }

    @Override
    public View initView(View mainView, ViewGroup container, Bundle b) {
        View currentView = layoutInflater().inflate(R.layout.dest_gs_spot_detail_image_fragment, null);
        footerLayout = (LinearLayout) currentView.findViewById(R.id.spots_image_footer);
        titleView = (CtripDestinationTitleView) currentView.findViewById(R.id.spots_detail_image_titlebar);
        titleView.setTitleBtnView(new View(getActivity()), 0f, 0f);
        titleView.setLogoBackEnabled(false);
        titleView.setOnTitleClickListener(new CtripTitleView.OnTitleClickListener() {

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onLogoClick(View v) {
                titleView.goBack();
            }

            @Override
            public void onButtonClick(View v) {
            }
        });
        int padding = DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 6);
        // Two columns with four 6dp gaps across the screen width; for example, a 1080px screen at
        // 3x density gives padding 18, so (1080 - 72) / 2 = 504px per cell.
        itemWidth = (getResources().getDisplayMetrics().widthPixels - (padding * 4)) / 2;
        gridView = (GridView) currentView.findViewById(R.id.spots_gallery_gridview);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View view,
                                    int position,
                                    long id) {
                // A fresh pager is built on each tap, opened at the tapped position over every
                // image loaded so far and told the overall totalCount.
                imageViewer = new ImageViewer(GridImageListFragment.this);
                imageViewer.init(totalCount, position, toImageInfos(imageList), true);
                CtripFragmentExchangeController.addFragment(
                        getActivity().getSupportFragmentManager(),
                        imageViewer,
                        imageViewer.getTagName());
            }
        });
        gridView.setOnScrollListener(scrollListener);
        loadingView = (FrameLayout4Loading) currentView.findViewById(R.id.loading_animation);
        loadingView.setRefreashClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(!CheckDoubleClick.isFastDoubleClick()){
                    // Clears the busy flag and steps back to the page that failed so that
                    // loadNextPage is not blocked by a failed earlier request. Only a first-page
                    // request shows the loading view itself, which also hides the error, so a
                    // later page is shown loading here.
                    isLoading = false;
                    pageIndex = Math.max(1, pageIndex - 1);
                    loadingView.showLoading();
                    loadNextPage();
                }
            }
        });
        // The title is set before the first response, so it shows the caller's count at first.
        updateTitle(0);
        return currentView;
    }

    @Override
    public void initData() {
        // Requests the first page, because pageIndex starts at 1.
        loadNextPage();
    }

    /**
     * onScroll only records the latest visible window; when scrolling stops with the last item in
     * view and fewer items than totalCount, the footer is shown and the next page is requested.
     * For example, with 20 items, first visible 14 and 6 visible, 14 + 6 = 20 triggers a load if
     * totalCount exceeds 20.
     */
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        private int firstVisibleItem = 0, visibleItemCount, totalItemCount;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: // 停止滚动
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    if (totalItemCount < totalCount) {
                        footerLayout.setVisibility(View.VISIBLE);
                        loadNextPage();
                    }
                }
                break;
            }
        }

        @Override
        public void onScroll(AbsListView view,
                             int firstVisibleItem,
                             int visibleItemCount,
                             int totalItemCount) {
            this.firstVisibleItem = firstVisibleItem;
            this.totalItemCount = totalItemCount;
            this.visibleItemCount = visibleItemCount;
        }
    };

    /**
     * Even with a null list, this still hides the loading view and footer and clears isLoading, so
     * paging can continue.
     */
    public void appendImages(ArrayList<DestinationImageViewModel> images) {
        if (images != null) {
            imageList.addAll(images);
            if (imageViewer != null) {
                imageViewer.setImageList(toImageInfos(imageList));
            }
        }
        loadingView.hideLoading();
        footerLayout.setVisibility(View.GONE);
        isLoading = false;
        refreshAdapter();
    }

    /**
     * Copies only imageUrl into allPath and nickName; every other ImageInfo field keeps its
     * default. An empty input gives an empty list.
     */
    public ArrayList<ImageInfo> toImageInfos(ArrayList<DestinationImageViewModel> query) {
        ArrayList<ImageInfo> infos = new ArrayList<ImageInfo>();
        ImageInfo info;
        for (DestinationImageViewModel image : query) {
            info = new ImageInfo();
            info.allPath = image.imageUrl;
            info.nickName = image.nickName;
            infos.add(info);
        }
        return infos;
    }

    public void setTotalCount(int count) {
        totalCount = count;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Pager bound back to the grid: reaching its last page asks the grid for more images, and
     * going back scrolls the grid to the image last viewed.
     */
    class ImageViewer extends ImageListFragment {

        final GridImageListFragment fragment;

        ImageViewer(GridImageListFragment fragment) {
            super();
            this.fragment = fragment;
        }

        /**
         * Replaces the pager's list with a freshly built one and refreshes its adapter;
         * appendImages calls this after every response.
         */
        public void setImageList(ArrayList<ImageInfo> all) {
            allImageList = all;
            imageAdapter.notifyDataSetChanged();
        }

        @Override
        public void pageEndCallBack() {
            fragment.loadNextPage();
        }

        @Override
        public boolean onBack() {
            fragment.gridView.setSelection(currentImageIndex);
            return false;
        }
    }

    private void updateTitle(int count) {
        // The text is built from totalCount followed by a fixed suffix meaning "images".
        titleView.setTitleText(totalCount + "张图片");
    }

    /**
     * Sends one search request for the given page using the stored type and id. On success,
     * totalCount is raised to the response's imageTotal when that is larger, never lowered, and
     * the converted items are appended.
     */
    public void loadPage(int page) {
        DestinationSender.getTtdSender().sendDistrictImageListSearchRequest(
                new ReqCallback(this, loadingView, page) {

                    @Override
                    protected void onReqSuccess(Object respObj) {
                        handleResponse((DistrictImageListSearchResponse) respObj);
                    }

                    protected void handleResponse(DistrictImageListSearchResponse resp) {
                        if (getTotalCount() < resp.imageTotal) {
                            setTotalCount(resp.imageTotal);
                        }
                        appendImages(DestinationImageViewModel
                                .fromDistrictImageItems(resp.imageList));
                    }
                    @Override
                    protected void onReqFail(int errType, String errCode) {
                        super.onReqFail(errType, errCode);
                    }
                },
                getArguments().getInt("KEY_TYPE"),
                getArguments().getInt("KEY_ID"),
                page,
                1,
                2);
    }

    /**
     * Does nothing while a request is pending or once imageList holds totalCount items; with a
     * total of 0, no request is ever sent. The post-increment requests the current pageIndex and
     * leaves it pointing at the following page.
     */
    final void loadNextPage() {
        if (!isLoading && !(totalCount <= imageList.size())) {
            isLoading = true;
            loadPage(pageIndex ++);
        }
    }

    /**
     * The adapter is created on the first call and set on the grid; later calls only notify it,
     * and all calls refresh the title.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new GridImageAdapter(this, getActivity());
            gridView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        updateTitle(0);
    }
}
