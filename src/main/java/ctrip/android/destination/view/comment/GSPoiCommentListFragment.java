/*
 * Shows a paged list of user comments for one point of interest, with a score header, the viewer's
 * own comments, filter and sort popups, and a button for writing a comment. onCreate reads the
 * arguments and registers a local broadcast receiver, and initView inflates and wires the views.
 * onViewCreated then calls refreshDate, which leads to loadCmtList; that method sends a search
 * request for a page through DestinationSender with a callback object. addListContent appends a
 * page to itemList, records each comment's pictures in imagelistGroup and map, and advances
 * mPageIndex. handleViews binds one comment row from whichever list it is given; getCmtHeadView
 * builds the header and the viewer's comment list from a response.
 */
package ctrip.android.destination.view.comment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictSightCommentListSearchResponse;
import ctrip.android.destination.business.districtEx.model.CommentItemCountModel;
import ctrip.android.destination.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.android.destination.business.districtEx.model.SightCommentItemModel;
import ctrip.android.destination.business.districtEx.model.SightRateItemModel;
import ctrip.android.destination.business.districtEx.model.UserRoleModel;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.comment.subviews.GSListView;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.HorizonImageItemAdapter;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.gshome.mvp.util.GSDeviceUtil;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.detail.GSPopWindowListAdapter;
import ctrip.android.destination.view.poi.viewmodel.BasePoiDetailModel;
import ctrip.android.destination.view.poi.viewmodel.DisportingDetailModel;
import ctrip.android.destination.view.poi.viewmodel.RestaurantDetailModel;
import ctrip.android.destination.view.poi.viewmodel.ShoppingDetailModel;
import ctrip.android.destination.view.poi.viewmodel.SightDetailModel;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.util.LoginHelper;
import ctrip.android.destination.view.support.RatingBarHelper;
import ctrip.android.destination.view.support.imageload.ImageViewHelper;
import ctrip.android.destination.view.util.GSDateUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.android.destination.view.widget.HorizontalListView;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.controler.CtripAppController;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.CtripCommentGradeView;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class GSPoiCommentListFragment extends GSBaseFragment{

    /**
     * Page numbers start at 1; refreshDate resets mPageIndex to this value when no comments are
     * loaded yet.
     */
    private static final int DEF_PAGE_INDEX = 1;
    /**
     * Argument keys shared by create, goWithActivity and onCreate; only goWithActivity writes
     * KEY_GLOBLE, so mGloblePoiId stays 0 for fragments built by create.
     */
    private static String KEY_RESID = "KEY_RESID";
    private static String KEY_RESNAME = "KEY_RESNAME";
    private static String KEY_RESTYPE = "KEY_RESTYPE";
    private static String KEY_RATEITEM = "KEY_RATEITEM";
    private static String KEY_GLOBLE = "key_globle";

    TextView vFilterButton;
    TextView tvSortButton;
    ViewGroup mBottomBar;
    CtripBottomRefreshListView mRefreshListView;
    FrameLayout4Loading mProcessLayout;
    TextView mEmptyView;
    BasePoiDetailModel mViewModel;
    View mHeadView;
    TextView subtitle;
    View All_Text;
    CtripMaskPopupWindow mFilterPopWindow;
    CtripMaskPopupWindow mSortPopWindow;
    View llFilterButtonContainer;
    View llSortButtonContainer;
    /**
     * Sent as the date-type argument of each comment search; loadDetailInfo resets it to 0 before
     * the first page.
     */
    int selectDateType = 0;
    boolean isFristLoad = true;
    boolean isfilterLoad = false;
    int lastPageindex = DEF_PAGE_INDEX;
    int lastselectDateType = 0;
    /**
     * Sent as the final argument of each comment search request.
     */
    int sortType = 1;
    /**
     * -1 until onCreate reads the arguments; create rejects any negative id.
     */
    int resId = -1;
    PoiType resType;
    private String resName = "";
    int mGloblePoiId = 0;
    /**
     * Null unless the serialized argument is a CommentItemCountModel, because onCreate checks it
     * with instanceof.
     */
    CommentItemCountModel rateItem ;
    CmtAdapter cmtAdapter;
    private GSDeviceUtil deviceInfoUtil;

    /**
     * Every comment loaded so far, across all pages; addListContent compares its size with
     * mTotalCount to decide whether another page exists.
     */
    ArrayList<SightCommentItemModel> itemList = new ArrayList<>();
    /**
     * One ImageInfo list per loaded comment that has pictures, in load order; map gives the index
     * of each comment's group by commentId. myimagelistGroup and mymap hold the same data for the
     * viewer's own comments.
     */
    ArrayList<ArrayList<ImageInfo>> imagelistGroup = new ArrayList<>();
    ArrayList<ArrayList<ImageInfo>> myimagelistGroup = new ArrayList<>();
    /**
     * The page that loadCmtList requests next; addListContent increments it only after a non-empty
     * page that leaves comments still unloaded.
     */
    int mPageIndex = DEF_PAGE_INDEX;
    int mTotalCount = 0;

    private BroadcastReceiver receiver = new GSPoiCommentListFragmentClosure(this);
    private Drawable mBtnBgDrawable;

    /**
     * Labels for the sort popup, each paired with the entry of the same index in icon; both arrays
     * have three entries.
     */
    String[] sortName = {"智能","日期","有用"};
    String[] filterName = {"全部","含图","很好","较好","一般","较差","很差"};
    /**
     * Count labels for the filter popup, matched to filterName by index; initBottomBar rewrites
     * all seven entries in place.
     */
    private String[] filterSum = {"1321条","150条","13条","1条","13条","21条","1条"};
    private int []icon = {R.drawable.gs_transparent_radio_button,R.drawable.gs_transparent_radio_button,R.drawable.gs_transparent_radio_button};
    private  GSPopWindowListAdapter mSortRuleAdapter = new GSPopWindowListAdapter(sortName,icon);
    private  GSPopWindowListAdapter mFilterRuleAdapter = new GSPopWindowListAdapter(filterName,filterSum);

    View.OnClickListener bottomButtonOnClickListener = new GSPoiCommentListFragmentClosure2(this);

    /**
     * Row indices marked as selected each time the filter or sort popup is opened.
     */
    int selectFilterPosition = 0;
    int selectSortPosition = 0;
    SparseIntArray map = new SparseIntArray();
    SparseIntArray mymap = new SparseIntArray();

    /**
     * Fills the filter counts and hooks the two bottom-bar buttons to the shared click listener.
     * mBottomBar must already be inflated by initView, and mCommentItemCountModel must be
     * non-null. Entry 0 takes the total from mViewModel, which getModelByType sets, or "0条" when
     * no model exists yet. Entry 1 takes resNum, and entries 2 to 6 take the five-star to one-star
     * counts. For example, a model commentCount of 1321 and a fiveStarCount of 13 give "1321条" and
     * "13条".
     */
    void initBottomBar(CommentItemCountModel mCommentItemCountModel,int resNum){

        vFilterButton = (TextView)mBottomBar.findViewById(R.id.tvFilterButton);
        tvSortButton = (TextView)mBottomBar.findViewById(R.id.tvSortButton);
        vFilterButton.setTextColor(0xff1491c5);
        vFilterButton.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.gs_ctrip_seg_title_icon_down),null);

        if (mViewModel != null){
            filterSum[0] = mViewModel.commentCount + "条";
        }else{
            filterSum[0] = "0条";
        }

        filterSum[1] = resNum + "条";
        filterSum[2] = mCommentItemCountModel.fiveStarCount + "条";
        filterSum[3] = mCommentItemCountModel.fourStarCount + "条";
        filterSum[4] = mCommentItemCountModel.threeStarCount + "条";
        filterSum[5] = mCommentItemCountModel.twoStarCount + "条";
        filterSum[6] = mCommentItemCountModel.oneStarCount + "条";

        llFilterButtonContainer = (View)mBottomBar.findViewById(R.id.llFilterButtonContainer);
        llSortButtonContainer = mBottomBar.findViewById(R.id.llSortButtonContainer);

        llFilterButtonContainer.setOnClickListener(bottomButtonOnClickListener);
        llSortButtonContainer.setOnClickListener(bottomButtonOnClickListener);
    }

    /**
     * Each call dismisses any filter popup still showing, then builds and shows a new one below
     * the anchor. Its selected row comes from selectFilterPosition, and its item clicks go to a
     * closure that holds this fragment.
     */
    final void toggleFilterPopupWindow(View anchor){
        if(mFilterPopWindow != null && mFilterPopWindow.isShowing())
            mFilterPopWindow.dismiss();

        // 28 * 4 gives a width of 112dip, converted to pixels for the current screen.
        int w = DeviceInfoUtil.getPixelFromDip((int) 28 * 4);
        mFilterPopWindow = new CtripMaskPopupWindow(getActivity(), w, ViewGroup.LayoutParams.WRAP_CONTENT);
        mFilterPopWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#b0000000")));
        mFilterPopWindow.setVerticalOffset(-24);
        mFilterPopWindow.setOnItemClickListener(new GSPoiCommentListFragmentClosure3(this));
        mFilterPopWindow.setAnchorView(anchor);
        int selectTemPosition = selectFilterPosition;

        mFilterRuleAdapter.setSelectedPosition(selectTemPosition);
        mFilterPopWindow.setAdapter(mFilterRuleAdapter);
        mFilterPopWindow.show();
    }

    //排序
    final void toggleSortPopupWindow(View anchor){
        // Works the same way as the filter popup, but uses the sort adapter, the sort closure and
        // selectSortPosition.
        if(mSortPopWindow != null && mSortPopWindow.isShowing())
            mSortPopWindow.dismiss();

        int w = DeviceInfoUtil.getPixelFromDip((int) 28 * 4);
        mSortPopWindow = new CtripMaskPopupWindow(getActivity(), w, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSortPopWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#b0000000")));
        mSortPopWindow.setVerticalOffset(-24);
        mSortPopWindow.setOnItemClickListener(new GSPoiCommentListFragmentClosure4(this));
        mSortPopWindow.setAnchorView(anchor);
        int selectTemPositionSort = selectSortPosition;
        mSortRuleAdapter.setSelectedPosition(selectTemPositionSort);
        mSortPopWindow.setAdapter(mSortRuleAdapter);
        mSortPopWindow.show();
    }

    /**
     * Rejects a negative resId or a null resType with a RuntimeException before building the
     * fragment. name may be null, because onCreate replaces a null name with an empty string.
     */
    public static GSPoiCommentListFragment create(int resId,String name, PoiType resType,SightRateItemModel rateItem){

        if(resId < 0 || resType == null){
            throw new RuntimeException("the resId or resType cant't be null");
        }

        GSPoiCommentListFragment fragment = new GSPoiCommentListFragment();

        Bundle b = new Bundle();
        b.putInt(KEY_RESID, resId);
        b.putString(KEY_RESNAME,name);
        b.putSerializable(KEY_RESTYPE, resType);
        b.putSerializable(KEY_RATEITEM,rateItem);
        fragment.setArguments(b);

        return fragment;
    }

    /**
     * Copies the arguments into fields and registers the receiver for
     * GSCommentDetail.ACTION_ADDCMT_BROADCAST on the application-context LocalBroadcastManager;
     * onDestroyView performs the matching unregister.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            resId = bundle.getInt(KEY_RESID, -1);
            resType = (PoiType)bundle.getSerializable(KEY_RESTYPE);
            resName = bundle.getString(KEY_RESNAME);
            Object rateObj = bundle.getSerializable(KEY_RATEITEM);
            // instanceof is also false for a missing argument, so a fragment started by
            // goWithActivity gets a null rateItem.
            rateItem = rateObj instanceof CommentItemCountModel ? (CommentItemCountModel)rateObj : null;
            mGloblePoiId = bundle.getInt(KEY_GLOBLE, 0);

            if(resName == null)
                resName = "";
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(GSCommentDetail.ACTION_ADDCMT_BROADCAST);
        LocalBroadcastManager.getInstance(getAppContext()).registerReceiver(receiver, filter);

        // Needed by getWidthByPictureNumber, which runs whenever a comment row is bound.
        deviceInfoUtil = new GSDeviceUtil(getAppContext());
    }

    /**
     * Chooses the PageCode tracking name from resType; a type not listed here, such as DEST,
     * leaves PageCode as it was. It then replaces the passed view with a freshly inflated layout,
     * wires the list, loading frame, empty view, bottom bar, title bar, write button and retry
     * handler, and attaches a new CmtAdapter.
     */
    @Override
    public View initView(View view, ViewGroup container, Bundle savedInstanceState) {

        if(resType == PoiType.RESTAURANT){
            PageCode = "restaurantdetail_comments";
        }
        else if(resType == PoiType.SIGHT){
            PageCode = "sort_comments";
        }
        else if(resType == PoiType.SHOPPING){
            PageCode = "shopping_comments";
        }
        else if(resType == PoiType.FUNNY){
            PageCode = "entertainment_comments";
        }
        else if(resType == PoiType.AIRPORT){
            PageCode = "airport_details_comments";
        }
        else if(resType == PoiType.SHIP){
            PageCode = "port_details_comments";
        }
        else if(resType == PoiType.TRAIN){
            PageCode = "railway_details_comments";
        }
        else if(resType == PoiType.BUS){
            PageCode = "bus_details_comments";
        }

        view = layoutInflater().inflate(R.layout.dest_gs_poi_detail_comments_layout,null);
        mRefreshListView = (CtripBottomRefreshListView)view.findViewById(R.id.gs_comment_list);
        mProcessLayout = (FrameLayout4Loading)view.findViewById(R.id.process_wrapper);
        mEmptyView = (TextView)view.findViewById(R.id.empty_view);
        mBottomBar = (ViewGroup)view.findViewById(R.id.filterbar);
        mRefreshListView.setBottomBar(mBottomBar, 38);

        View titleBar = view.findViewById(R.id.titlebar);
        // Sets subtitle, which getCmtHeadView writes later, so a header must not be built before
        // initView has run.
        initTitleBar(titleBar);

        FrameLayout writeLayout = (FrameLayout) view.findViewById(R.id.write_layout);
        writeLayout.setOnClickListener(new GSPoiCommentListFragmentClosure5(this));

        mProcessLayout.setRefreashClickListener(new GSPoiCommentListFragmentClosure6(this));

        // Footer texts for the end of the list ("no more results") and for a page that is loading.
        mRefreshListView.setPromptText("没有更多结果了");
        mRefreshListView.setLoadingText("加载中...");

        cmtAdapter = new CmtAdapter(this);
        mRefreshListView.setAdapter(cmtAdapter);

        return view;
    }

    /**
     * Undoes the registration made in onCreate, so broadcasts no longer reach this fragment once
     * its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        LocalBroadcastManager.getInstance(getAppContext()).unregisterReceiver(receiver);
    }

    /**
     * A user who is not logged in as a member is sent to login with a callback closure. Otherwise
     * the comment editor opens through GSCommentDetail.goWithCheck with the resource id, the
     * type's suggestResourceType and mGloblePoiId. resType must be non-null here.
     */
    final void writeCmt(){
        if(ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.MemberLogin){
            LoginHelper.startLogin(getActivity(), new GSPoiCommentListFragmentClosure7(this));
        }
        else{
            GSCommentDetail.goWithCheck(this, resId, resType.suggestResourceType, "", "", mGloblePoiId);
        }
    }

    /**
     * Going offline only shows the no-network dialog; the view is still created and returned as
     * usual.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 处理网络断开情况
        if(Checker.isOffline()){
            DialogHelper.showNoNetwork(getActivity(), new GSPoiCommentListFragmentClosure8(this));
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Starts the first load as soon as the view exists, so every view found in initView is
     * available to loadCmtList.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshDate();
    }

    /**
     * With nothing loaded, resets paging to page 1, clears the comment and picture lists and loads
     * through loadDetailInfo, which also shows the loading state. Otherwise it requests mPageIndex
     * again with the current filters.
     */
    final void refreshDate(){
        if(itemList.size() == 0){
            mPageIndex = DEF_PAGE_INDEX;
            itemList.clear();
            imagelistGroup.clear();
            loadDetailInfo();
        }
        else
            loadCmtList(mPageIndex);
    }

    /**
     * Starts the fragment inside GSGenericFragmentActivity. Unlike create, it does not check resId
     * and passes no name or rate item, so onCreate sets resName to "" and rateItem to null.
     */
    public static void goWithActivity(Activity activity, int resId, PoiType resType, int globlePoiId){
        Bundle b = new Bundle();
        b.putInt(KEY_RESID, resId);
        b.putSerializable(KEY_RESTYPE, resType);
        b.putInt(KEY_GLOBLE, globlePoiId);
        GSGenericFragmentActivity.start(activity, GSPoiCommentListFragment.class, b);
    }

    /**
     * Shows the loading state and resets the date type before asking for the current page.
     */
    final void loadDetailInfo(){
        mProcessLayout.showLoading();
        selectDateType = 0;
        loadCmtList(mPageIndex);
    }

    /**
     * Re-entry guard for loadCmtList; both branches of that method clear it before returning.
     */
    boolean isrunning = false;

    /**
     * Returns at once when Checker.needBreak(this) is true or another call is already inside.
     * isrunning is cleared as soon as the send call returns, so it blocks re-entry only during the
     * call itself, not while a response is still pending.
     */
    final void loadCmtList(final int index){
        if(Checker.needBreak(this))
            return;

        if(isrunning)
            return;
        isrunning = true;

        mProcessLayout.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);

        // Offline: shows the no-network dialog and resets the list's loading footer so the list
        // does not stay in its loading state. This branch also clears isrunning.
        if(Checker.isOffline()){
            isrunning = false;
            DialogHelper.showNoNetwork(getActivity(), new GSPoiCommentListFragmentClosure9(this));

            mRefreshListView.resetAll();
            mRefreshListView.onLoadMoreComplete();
        }else{
            // The filter bar is hidden while each page is requested.
            mBottomBar.setVisibility(View.GONE);

            // Arguments in order: resource id, the comment type derived from resType,
            // selectDateType, 0, page index, an empty string, the global POI id and sortType. The
            // callback gets this fragment, the loading frame and the requested index.
            DestinationSender.getInstance()
                    .sendDistrictSightCommentListSearchRequest(
                            new GSPoiCommentListFragmentClosure10(this, this, mProcessLayout, index),
                            resId,
                            resType.getCmtType(),
                            selectDateType,
                            0,
                            index,                  //页面序号
                            "",
                            mGloblePoiId,
                            sortType
                    );
            isrunning = false;
        }
    }

    /**
     * Records the server total, appends the page, and records picture groups for comments that
     * have pictures. For example, a first page of 10 comments where only the third has 2 pictures
     * adds one group at index 0 and sets map[third commentId] to 0; the next picture group from a
     * later page gets index 1. With a total of 25 and pages of 10, the page index goes to 2 and
     * then 3. After the third page, 25 comments are loaded, so onAllLoaded runs. An empty page
     * also stops paging, even when the total is larger.
     */
    final void addListContent(int totalCount, ArrayList<SightCommentItemModel> list){

        mTotalCount = totalCount;
        itemList.addAll(list);

        //说明有图
        for(SightCommentItemModel item:list){
            // commentPictruesList is dereferenced without a null check, so each item must carry a
            // list, possibly empty.
            if(item.commentPictruesList.size() != 0){
                ArrayList<ImageInfo> imageinfos = new ArrayList<>();
                for(DistrictPictrueItemModel picture:item.commentPictruesList){
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.allPath = picture.pictrueUrl;
                    // The comment text becomes each picture's description; pictures of the
                    // viewer's own comments in getCmtHeadView get no description.
                    imageInfo.desp = item.commentContent;
                    imageinfos.add(imageInfo);
                }
                imagelistGroup.add(imageinfos);
                // Keyed by commentId, so a repeated id points at its newest group.
                map.put(item.commentId,imagelistGroup.size() - 1);
            }
        }


        if(mTotalCount > itemList.size() && (list.size() != 0)){
            mPageIndex++;
            mRefreshListView.resetAll();
            mRefreshListView.onLoadMoreComplete();

            refreshView();
        }else{
            mRefreshListView.onAllLoaded();
            cmtAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Shows the empty state when nothing is loaded. Otherwise it installs a new load-more listener
     * and either creates and attaches an adapter or refreshes the existing one.
     */
    private void refreshView(){
        if(itemList.isEmpty()){
            mProcessLayout.showEmpty();
        }else{
            mRefreshListView.setOnLoadMoreListener(new GSPoiCommentListFragmentClosure11(this));

            if( cmtAdapter == null){
                cmtAdapter = new CmtAdapter(GSPoiCommentListFragment.this);
                mRefreshListView.setAdapter(cmtAdapter);
            }
            else {
                cmtAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds the detail model subclass that matches resType and stores it in mViewModel, which
     * initBottomBar later reads for the total count. For SIGHT, FUNNY and DEST, score1 to score3
     * fill the scene, interest and price scores. For RESTAURANT they fill taste, environment and
     * service, and averagePrice fills price. For SHOPPING they fill the goods, environment and
     * service scores. Other types get a plain BasePoiDetailModel with only the shared fields.
     * resType must be non-null, since a switch on a null enum throws, and subScoreModel must be
     * non-null for the listed types.
     */
    BasePoiDetailModel getModelByType(DistrictSightCommentListSearchResponse jsonBean){
        switch(resType){
            case SIGHT:
                mViewModel = new SightDetailModel();
                ((SightDetailModel)mViewModel).sceneScore = jsonBean.subScoreModel.score1;
                ((SightDetailModel)mViewModel).interestScore = jsonBean.subScoreModel.score2;
                ((SightDetailModel)mViewModel).priceScore = jsonBean.subScoreModel.score3;
                break;
            case FUNNY:
            case DEST:
                mViewModel = new DisportingDetailModel();
                ((DisportingDetailModel)mViewModel).sceneScore = jsonBean.subScoreModel.score1;
                ((DisportingDetailModel)mViewModel).interestScore = jsonBean.subScoreModel.score2;
                ((DisportingDetailModel)mViewModel).priceScore = jsonBean.subScoreModel.score3;
                break;
            case RESTAURANT:
                mViewModel = new RestaurantDetailModel();
                ((RestaurantDetailModel)mViewModel).price = jsonBean.averagePrice;
                ((RestaurantDetailModel)mViewModel).taste = jsonBean.subScoreModel.score1;
                ((RestaurantDetailModel)mViewModel).environment = jsonBean.subScoreModel.score2;
                ((RestaurantDetailModel)mViewModel).service = jsonBean.subScoreModel.score3;
                break;
            case SHOPPING:
                mViewModel = new ShoppingDetailModel();
                ((ShoppingDetailModel)mViewModel).goodsScore = jsonBean.subScoreModel.score1;
                ((ShoppingDetailModel)mViewModel).environmentScore = jsonBean.subScoreModel.score2;
                ((ShoppingDetailModel)mViewModel).serviceScore = jsonBean.subScoreModel.score3;

                break;
            default:
                mViewModel = new BasePoiDetailModel();
                break;
        }

        // The shared fields are filled for every type after the switch.
        mViewModel.commentCount = jsonBean.totalCount;
        mViewModel.goodCommentRate = jsonBean.goodCommentRate;
        mViewModel.name = jsonBean.resourceName;
        mViewModel.joyType = resType;
        mViewModel.commentScore = jsonBean.commentScore;
        mViewModel.sightRatingModel = jsonBean.rateItemModel;
        mViewModel.rateItem = jsonBean.commentItemCountModel;

        return mViewModel;
    }


    /**
     * Inflates the summary header from a model built by getModelByType for the same resType; the
     * restaurant branch casts item to RestaurantDetailModel. Score details are hidden when the
     * score text is empty or the type is FUNNY. The rating bar, score text, five grade bars and
     * title subtitle are set from the model. The viewer's comments section is hidden when
     * myCommentList is empty. Otherwise it gets a CmtMyAdapter, and its show-all entry is hidden
     * when the response holds no other comments. myCommentList must be non-null.
     */
    final View getCmtHeadView(BasePoiDetailModel item,DistrictSightCommentListSearchResponse jsonBean){
        View view = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.dest_gs_poi_detail_cmt_head_layout, null);
        TextView judge = (TextView) view.findViewById(R.id.head_judge);
        TextView aveCost = (TextView) view.findViewById(R.id.head_ave_cost);
        if(resType == PoiType.RESTAURANT){
            // The price is turned into a string, for example 85 becomes "85", and getAveCostStr
            // parses it back.
            aveCost.setText(getAveCostStr("" + ((RestaurantDetailModel) item).price, true));
        }

        if(StringUtil.emptyOrNull(item.getScoreInfo()) || item.joyType == PoiType.FUNNY)
            view.findViewById(R.id.head_detail).setVisibility(View.GONE);
        else
            judge.setText(item.getScoreInfo());

        TextView tvCommentCount = (TextView) view.findViewById(R.id.comment_count);
        tvCommentCount.setText("共" + String.valueOf(item.commentCount) + "条游友点评");
        TextView cmtCount = (TextView) view.findViewById(R.id.head_cmt_count);
        cmtCount.setText(getCmtCountStr(item.commentScore));
        ((RatingBar)view.findViewById(R.id.head_rate_bar)).setRating(RatingBarHelper.getRatingStar(item.commentScore));
        setHeadCmtGrade(view, item.sightRatingModel);

        subtitle.setText(item.name);

        LinearLayout mycomment_head = (LinearLayout) view.findViewById(R.id.mycomment_head);

        GSListView mycmtListView = (GSListView) view.findViewById(R.id.my_comment);

        // Only myimagelistGroup is cleared before it is rebuilt; mymap keeps its old entries and
        // has them overwritten by commentId.
        myimagelistGroup.clear();
        ArrayList<SightCommentItemModel> myCmtList= jsonBean.myCommentList ;
        All_Text = mycomment_head.findViewById(R.id.txt_all);
        if(myCmtList.size() != 0){
            if(jsonBean.itemList == null || jsonBean.itemList.isEmpty()){
                All_Text.setVisibility(View.GONE);
            }else{
                All_Text.setVisibility(View.VISIBLE);

            }

            for(SightCommentItemModel items:myCmtList){
                if(items.commentPictruesList.size() != 0){
                    ArrayList<ImageInfo> imageinfos = new ArrayList<ImageInfo>();
                    for(DistrictPictrueItemModel picture:items.commentPictruesList){
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.allPath = picture.pictrueUrl;
                        imageinfos.add(imageInfo);
                    }
                    myimagelistGroup.add(imageinfos);
                    mymap.put(items.commentId,myimagelistGroup.size() - 1);
                }
            }
            mycmtListView.setAdapter(new CmtMyAdapter(this, myCmtList));
        }else{
            mycomment_head.setVisibility(View.GONE);

        }

        return view;
    }

    /**
     * Appends "/5分", which is three characters, after the score and styles the two parts
     * separately. For example, "4.5" becomes "4.5/5分" with length 6: the score style covers [0,3)
     * and the unit style covers [3,6).
     */
    private SpannableStringBuilder getCmtCountStr(String cmtCount){
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(cmtCount).append("/5分");

        sb.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance() , R.style.gs_comment_score), 0, sb.length() - 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance() , R.style.gs_comment_score_unit), sb.length() - 3, sb.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sb;
    }

    /**
     * Each of the five grade views gets the same string as both its progress value and its percent
     * label; rate must be non-null.
     */
    private void setHeadCmtGrade(View head,SightRateItemModel rate){
        CtripCommentGradeView excellentView = (CtripCommentGradeView) head.findViewById(R.id.excellent);
        CtripCommentGradeView veryGoodView = (CtripCommentGradeView) head.findViewById(R.id.very_good);
        CtripCommentGradeView averageView = (CtripCommentGradeView) head.findViewById(R.id.average);
        CtripCommentGradeView poorView = (CtripCommentGradeView) head.findViewById(R.id.poor);
        CtripCommentGradeView terribleView = (CtripCommentGradeView) head.findViewById(R.id.terrible);

        setCtripCommentProgressValue(excellentView, rate.excellent,
                rate.excellent);
        setCtripCommentProgressValue(veryGoodView, rate.veryGood,
                rate.veryGood);
        setCtripCommentProgressValue(averageView, rate.average,
                rate.average);
        setCtripCommentProgressValue(poorView, rate.poor,
                rate.poor);
        setCtripCommentProgressValue(terribleView, rate.terrible,
                rate.terrible);
    }

    /**
     * When the bar has layout params, resizes it to 10dip high and two thirds of the window width;
     * the cast means the bar must sit in a RelativeLayout. Null or empty strings become "0" before
     * use. The maximum is fixed at 10000, and the label adds a percent sign, so "35" shows as
     * "35%".
     */
    private void setCtripCommentProgressValue(
            CtripCommentGradeView commentGradeView, String value,
            String rate) {
        ProgressBar pb = commentGradeView.getProgressBar();
        if (null != pb && pb.getLayoutParams() != null) {
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) pb.getLayoutParams();
            rlp.height = DeviceInfoUtil.getPixelFromDip(10.0f);
            rlp.width = CtripAppController.getWindowWidth() * 2 / 3;
        }
        value = StringUtil.emptyOrNull(value) ? "0" : value;
        rate = StringUtil.emptyOrNull(rate) ? "0" : rate;
        commentGradeView.setProgressMaxValue(10000);
        commentGradeView.setProgressValue(value);
        commentGradeView.setGrade(rate + "%");

    }

    /**
     * A price that parses to zero or less yields an empty builder. A price that does not parse
     * prints the stack trace and is still shown as given. Otherwise the text is "人均: " plus the
     * string StringUtil.getFormatCurrency returns for RMB plus the price. The first span covers
     * "人均:", the first three characters, and the second covers the rest. isHead chooses the big
     * styles rather than the small ones.
     */
    private SpannableStringBuilder getAveCostStr(String aveCostStr, boolean isHead){
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("人均: ");
        try {
            int avePrice = Integer.parseInt(aveCostStr);
            if(avePrice <= 0)
                return new SpannableStringBuilder();
        } catch (Exception e) {
            e.printStackTrace();
        }
        sb.append(StringUtil.getFormatCurrency("RMB")).append(aveCostStr);

        sb.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), isHead ? R.style.gs_poi_ave_cost_big_tag : R.style.gs_poi_ave_cost_small_tag), 0, 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), isHead ? R.style.gs_poi_ave_cost_big : R.style.gs_poi_ave_cost_small), 3, sb.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * Sets the fixed title and the resource name, hides the unused title-bar parts, and routes the
     * back button to mTitleBarClickListener.
     */
    private void initTitleBar(View titleBar){
        ((TextView)titleBar.findViewById(R.id.top_name)).setText("点评");
        subtitle = ((TextView)titleBar.findViewById(R.id.middle_text));

        subtitle.setText(resName);
        titleBar.findViewById(R.id.top_text).setVisibility(View.GONE);
        titleBar.findViewById(R.id.right_container).setVisibility(View.GONE);
        titleBar.findViewById(R.id.main_top_back).setOnClickListener(mTitleBarClickListener);
    }

    private View.OnClickListener mTitleBarClickListener = new GSPoiCommentListFragmentClosure12(this);

    /**
     * Binds one comment row from the given list, which may be the main list or the viewer's own,
     * reusing a recycled row through the ViewHolder stored in its tag. Every branch sets
     * visibility, text and listeners explicitly, because a recycled row keeps whatever the last
     * comment left there.
     */
    final View handleViews(final int position, View convertView, ViewGroup parent, final ArrayList<SightCommentItemModel> itemList) {

        final SightCommentItemModel cmtItem = itemList.get(position);

        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_gs_poi_segment,null);
            findViews(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A businessType of 1 shows the travel-note label with a clickable title. Otherwise a
        // non-empty source is shown as plain text with the title hidden, and with no source the
        // section is hidden. source must be non-null because equals is called on it.
        if(cmtItem.businessType == 1){
            holder.from.setText("来自游记：");

            holder.fromText.setText(cmtItem.businessTitle);
            holder.fromText.setVisibility(View.VISIBLE);

            holder.fromText.setOnClickListener(new GSPoiCommentListFragmentClosure13(this, cmtItem));
            holder.fromSection.setVisibility(View.VISIBLE);

        }else if(!cmtItem.source.equals("")){
            holder.fromSection.setVisibility(View.VISIBLE);
            holder.from.setText(cmtItem.source);

            holder.fromText.setVisibility(View.GONE);
        }else{
            holder.fromSection.setVisibility(View.GONE);
        }

        ImageViewHelper.displayRoundImage(holder.logo,cmtItem.coverImgUrl);

        if(cmtItem.commentPictruesList == null || cmtItem.commentPictruesList.isEmpty()){
            holder.horizontalScrollView.setVisibility(View.GONE);
        }else{
            holder.horizontalScrollView.setVisibility(View.VISIBLE);
            // A new picture adapter is built on every bind, and the list height is set to its item
            // height so each row fits its pictures.
            HorizonImageItemAdapter pictrueItemAdapter = new HorizonImageItemAdapter(getActivity(),cmtItem.commentUserName + " " + cmtItem.time);
            pictrueItemAdapter.addAll(cmtItem.commentPictruesList);
            holder.horizontalScrollView.setAdapter(pictrueItemAdapter);
            holder.horizontalScrollView.getLayoutParams().height = pictrueItemAdapter.getItemHeight();
            holder.horizontalScrollView.setOnItemClickListener(new GSPoiCommentListFragmentClosure14(this, cmtItem));
        }

        holder.userName.setText(cmtItem.commentUserName);
        // Leaves room for the role badges. On a 1080px screen where 80dip is 240px and 65dip is
        // 195px, two roles give 1080 - 240 - 390 = 450px.
        holder.userName.setMaxWidth(getWidthByPictureNumber(cmtItem.userRoleList.size()));

        GSPoiCommentListFragmentClosure15 userClickListener = new GSPoiCommentListFragmentClosure15(this, cmtItem);
        holder.userName.setOnClickListener(userClickListener);
        holder.logo.setOnClickListener(userClickListener);

        // Dashes in the formatted date become dots.
        holder.date.setText(GSDateUtil.format(cmtItem.time).replace("-", "."));
        holder.content.setText(cmtItem.commentContent);
        holder.ratingBar.setRating(cmtItem.star);
        holder.rateText.setText(String.valueOf(cmtItem.star) + "分");

        holder.useful.setText("有用 " + cmtItem.validCount);
        // A comment the user has already marked as useful gets a transparent background and no
        // click handler. Otherwise the rounded background is shown, and the click closure gets the
        // holder so it can update this row.
        if(cmtItem.userIsValid){
            holder.useful.setBackgroundDrawable(new ColorDrawable(0));
            holder.useful.setOnClickListener(null);
        }else{
            holder.useful.setBackgroundResource(R.drawable.gs_round_corner_1dp);
            holder.useful.setOnClickListener(new GSPoiCommentListFragmentClosure16(this, holder, cmtItem));
        }

        // Both badges are hidden first; displayImageResource makes each used badge visible again.
        holder.lableOne.setVisibility(View.GONE);
        holder.lableTwo.setVisibility(View.GONE);

        // The first role goes to lableOne and every later one to lableTwo, so with three or more
        // roles the last one wins lableTwo.
        for(int i=0;i<cmtItem.userRoleList.size();i++){
            UserRoleModel roleModel = cmtItem.userRoleList.get(i);
            displayImageResource(roleModel.roleType, roleModel.roleLevel, i <= 0 ? holder.lableOne : holder.lableTwo);
        }

        if(cmtItem.publishStatus == 1){
            holder.validate.setVisibility(View.VISIBLE);
        }else{
            holder.validate.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Screen width minus 80dip, minus 65dip for each role badge; with enough badges on a narrow
     * screen the result can drop to zero or below.
     */
    private int getWidthByPictureNumber(int count){
        return deviceInfoUtil.getScreenWidth() - deviceInfoUtil.dip2pix(80) - deviceInfoUtil.dip2pix(65) * count;
    }

    // 按角色类型和等级显示用户标签图标
    private void displayImageResource(int roleType, int level, ImageView imageView){
        // A null view is ignored. The view is made visible before the switch, so a roleType other
        // than 2, 4 or 5, or a level outside 1 to 3, leaves it visible with the image it already
        // had.
        if(imageView != null){
            imageView.setVisibility(View.VISIBLE);

            switch(roleType){
                case 2:
                    if(level == 1)
                        imageView.setImageResource(R.drawable.gs_comment_poi_travelist_1);
                    else if(level == 2)
                        imageView.setImageResource(R.drawable.gs_comment_poi_travelist_2);
                    else if(level == 3)
                        imageView.setImageResource(R.drawable.gs_comment_poi_travelist_3);
                    break;
                case 4:
                    if(level == 1)
                        imageView.setImageResource(R.drawable.gs_comment_poi_food_taster_1);
                    else if(level == 2)
                        imageView.setImageResource(R.drawable.gs_comment_poi_food_taster_2);
                    else if(level == 3)
                        imageView.setImageResource(R.drawable.gs_comment_poi_food_taster_3);
                    break;
                case 5:
                    if(level == 1)
                        imageView.setImageResource(R.drawable.gs_comment_poi_commentist_1);
                    else if(level == 2)
                        imageView.setImageResource(R.drawable.gs_comment_poi_commentist_2);
                    else if(level == 3)
                        imageView.setImageResource(R.drawable.gs_comment_poi_commentist_3);
                    break;
            }

        }
    }

    /**
     * Looks up every child view the row layout provides and returns the same holder it was given.
     */
    private ViewHolder findViews(ViewHolder holder, View convertView){

        holder.horizontalScrollView = (HorizontalListView) convertView.findViewById(R.id.gs_poi_comment_horizontal_list_view);
        holder.logo = (ImageView)convertView.findViewById(R.id.gs_comment_segment_logo);
        holder.lableOne = (ImageView)convertView.findViewById(R.id.gs_poi_comment_level_1);
        holder.lableTwo = (ImageView)convertView.findViewById(R.id.gs_poi_comment_level_2);
        holder.userName = (TextView)convertView.findViewById(R.id.gs_poi_comment_user_name);
        holder.rateText = (TextView)convertView.findViewById(R.id.gs_poi_comment_rate_text);
        holder.ratingBar = (RatingBar)convertView.findViewById(R.id.gs_poi_comment_rate);
        holder.content = (TextView)convertView.findViewById(R.id.gs_poi_comment_content);
        holder.from = (TextView)convertView.findViewById(R.id.gs_poi_comment_from);
        holder.fromText = (TextView)convertView.findViewById(R.id.gs_poi_comment_from_text);
        holder.useful = (TextView)convertView.findViewById(R.id.gs_poi_comment_useful);
        holder.date = (TextView)convertView.findViewById(R.id.gs_poi_comment_date);
        holder.fromSection = (LinearLayout)convertView.findViewById(R.id.from_section);
        holder.plusOne = (TextView) convertView.findViewById(R.id.plus_one);
        holder.validate = (TextView) convertView.findViewById(R.id.gs_poi_comment_validate);

        return holder;
    }


    /**
     * Cached child views of one comment row, stored as the row's tag, so recycled rows skip the
     * view lookups.
     */
    public static class ViewHolder {
        public TextView date;
        public TextView content;
        public ImageView logo;
        public RatingBar ratingBar;
        public ImageView lableOne;
        public ImageView lableTwo;
        public TextView plusOne;
        public TextView from;
        public TextView fromText;
        public TextView validate;
        public TextView useful;
        public HorizontalListView horizontalScrollView;
        public LinearLayout fromSection;
        public TextView userName;
        public TextView rateText;
    }
}
