/*
 * Shows one destination's pocket guide as an expandable list of categories and drives a bottom bar
 * that downloads the guide for offline use. goTo checks and bundles the launch arguments and opens
 * the fragment in a generic host activity; onAttach resets the shared GSStrategyBus, and
 * onCreateView binds the views and checks storage permissions. Only once those are held is the
 * GSStrategyserviceConnUtil created, which initWithData later reads the download status from.
 * initWithData shows the stored JSON when the guide is already downloaded and readable, and
 * otherwise fetches the JSON URL into a cache file. showData turns the JSON into category groups,
 * fills GSStrategyBus, builds the adapter and adds a reading-history header group and a closing
 * divider group, both marked by negative category types. Download-progress and saved-history
 * events arrive over EventBus, which is registered from onViewCreated to onDestroy, and redraw the
 * download bar and the header.
 */
package ctrip.android.destination.view.strategy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.destination.R;
import ctrip.android.destination.business.eventbus.EventBus;
import ctrip.android.destination.sender.destination.help.DateHelper;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.strategy.detail.GSStrategyDetailActivity;
import ctrip.android.destination.view.strategy.download.GSStrategyModel;
import ctrip.android.destination.view.strategy.model.entity.DownloadStatus;
import ctrip.android.destination.view.strategy.model.entity.OneCategoryEntity;
import ctrip.android.destination.view.strategy.model.entity.event.DownloadingEvent;
import ctrip.android.destination.view.strategy.model.entity.event.SaveHistoryEvent;
import ctrip.android.destination.view.strategy.util.GSJsonFileDownloadUtil;
import ctrip.android.destination.view.strategy.util.GSStrategyReadHistoryUtil;
import ctrip.android.destination.view.strategy.util.GSStrategyUtil;
import ctrip.android.destination.view.strategy.util.GSStrategyserviceConnUtil;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.util.GSOkHttpClient;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.android.view.svg.SVGImageView;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.core.util.permission.PermissionListener;
import ctrip.base.core.util.permission.PermissionUtils;
import ctrip.base.core.util.permission.PermissionsDispatcher;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

/**
 * 锦囊攻略，详情页面（某攻略的分类页面）
 */
public class GSStrategyContentsFragment extends GSBaseFragment implements PermissionListener {

    /**
     * Argument keys that goTo writes into the fragment bundle and onViewCreated reads back; a key
     * changed on one side only makes that value fall back to its default.
     */
    private static final String KEY_IS_FROM_LIST_DEST_FOOD_SHOPPING = "KEY_IS_FROM_LIST_DEST_FOOD_SHOPPING";//是否来自吃购攻略
    private static final String KEY_CATEGORY_TYPE = "KEY_CATEGORY_TYPE";//类型，比如购物，美食，购物+美食
    private static final String KEY_JSONURL = "JSON_URL";
    private static final String KEY_DISTRICT_NAME = "KEY_DISTRICT_NAME";
    private static final String KEY_DISTRICT_ENAME = "KEY_DISTRICT_ENAME";
    private static final String KEY_DISTRICT_DETAIL_NAME = "KEY_DISTRICT_DETAIL_NAME";
    private static final String KEY_WIKI_SIZE = "KEY_WIKI_SIZE";
    private static final String KEY_DEST_ID = "KEY_DEST_ID";
    private static final String KEY_ZAN_COUNT = "KEY_ZAN_COUNT";
    private static final String KEY_SHARE_IMAGE_URL = "KEY_SHARE_IMAGE_URL";

    /**
     * Request code passed to PermissionsDispatcher when the storage permissions are missing.
     */
    private static final int REQUEST_CODE_ASK_MISS_PERMISSIONS = 132;
    FrameLayout4Loading mLoadingLayout;
    FragmentActivity mActivity;
    ExpandableListView mListView;
    private TextView mTitleTv, mTitleDownTV;
    private View mBootomLineView;
    private TextView mBootomDownloadTV;
    FlashView mFlashView;
    private ProgressBar mBootomProgressBar;
    private SVGImageView mBtnBack, mBtnShare;
    private ImageView mBootomImage;
    private LinearLayout mDownloadLayout;

    /**
     * Category groups parsed from the guide JSON. This same list gets the -7777 history header
     * inserted at index 0 and the -7778 divider appended, so indexes into it include those extra
     * groups.
     */
    private ArrayList<OneCategoryEntity> mAllCategoryList = new ArrayList<OneCategoryEntity>();
    private GSStrategyContentsAdapter mAdapter = null;


    private boolean mIsFromListDestFoodShopping = false;//是否来自吃购攻略
    private int mCategory;
    private int mZanCount;
    private String mJsonUrl = "";
    private String mShareImageUrl = "";
    private String mDistrictName = "";
    private String mDistrictEname = "";
    private String mDistrictDetailName = "";
    private String mWikiSize = "";
    int mDistrictId;

    /**
     * Description of the guide, filled from the launch arguments in onViewCreated.
     */
    GSStrategyModel mDownloadModel = new GSStrategyModel();
    GSJsonFileDownloadUtil mDownloadUtil;
    GSStrategyserviceConnUtil mConnUtil;

    /**
     * Used only to timestamp the debug log line written for each download event.
     */
    SimpleDateFormat formatT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.getDefault());

    /**
     * Starts as not downloaded; initWithData overwrites it from the service status, and
     * updateStatus overwrites it on each event while download is allowed.
     */
    DownloadStatus mCurrentDownloadStatus = DownloadStatus.Not_DownLoaded;
    /**
     * Starts as true, so the download bar may show until something sets it false; while false,
     * updateStatus ignores every status change.
     */
    boolean mIsAllowWikiDownload = true;


    /**
     * Package-level static route to the private per-platform share builder, so code elsewhere in
     * the package can get a share model for this fragment.
     */
    static CTShareModel getShareContent(GSStrategyContentsFragment fragment, CTShare.CTShareType type) {
        return fragment.getShareContent(type);
    }

    /**
     * Same as the full overload with a null detail name, which the adapter later receives as the
     * detail name.
     */
    public static void goTo(Activity mActivity, String jsonUrl, String districtName,
                            int districtId, int zanCount, String shareImageUrl
            , int category, String wikiSize, String districtEname
            , boolean isFromListDestFoodShopping) {
        goTo(mActivity, jsonUrl, districtName,
                districtId, zanCount, shareImageUrl
                , category, wikiSize, districtEname
                , isFromListDestFoodShopping, null);
    }

    public static void goTo(Activity mActivity, String jsonUrl, String districtName,
                            int districtId, int zanCount, String shareImageUrl
            , int category, String wikiSize, String districtEname
            , boolean isFromListDestFoodShopping, String districtDetailName) {

        // Refuses to navigate, and shows a format-error toast instead, when the activity is gone
        // or finishing, the JSON URL or district name is empty, or the id is zero or negative.
        if (mActivity == null || mActivity.isFinishing()
                || TextUtils.isEmpty(jsonUrl) || TextUtils.isEmpty(districtName)
                || districtId <= 0) {
            CommonUtil.showToast("数据格式不对");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString(KEY_DISTRICT_NAME, districtName);
        bundle.putString(KEY_SHARE_IMAGE_URL, shareImageUrl);
        bundle.putString(KEY_JSONURL, jsonUrl);
        bundle.putString(KEY_DISTRICT_ENAME, districtEname);
        bundle.putString(KEY_DISTRICT_DETAIL_NAME, districtDetailName);
        bundle.putString(KEY_WIKI_SIZE, wikiSize);
        bundle.putInt(KEY_DEST_ID, districtId);
        bundle.putInt(KEY_ZAN_COUNT, zanCount);
        bundle.putInt(KEY_CATEGORY_TYPE, category);
        bundle.putBoolean(KEY_IS_FROM_LIST_DEST_FOOD_SHOPPING, isFromListDestFoodShopping);

        GSGenericFragmentActivity.startFragment(mActivity, GSStrategyContentsFragment.class, bundle);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        GSStrategyHelper.initImageLoader(activity);
        // The cast throws if the host is not a FragmentActivity; mActivity is what
        // Checker.needBreak tests before every later UI update.
        mActivity = (FragmentActivity) activity;
        // Clears the shared singleton state before showData fills it with this guide's data.
        GSStrategyBus.getInstance().reset();
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, which the InflateParams suppression covers; the returned view
        // is still attached by the fragment machinery.
        View viewContent = inflater.inflate(R.layout.gs_fragment_strategy_contents, null);
        mBtnBack = (SVGImageView) viewContent.findViewById(R.id.mBtnBack);
        mBtnShare = (SVGImageView) viewContent.findViewById(R.id.mBtnShare);
        mFlashView = (FlashView) viewContent.findViewById(R.id.mFlashView);
        mTitleTv = (TextView) viewContent.findViewById(R.id.mTitleTv);
        mTitleDownTV = (TextView) viewContent.findViewById(R.id.mTitleDownTV);
        mBootomProgressBar = (ProgressBar) viewContent.findViewById(R.id.mBootomProgressBar);
        mBootomDownloadTV = (TextView) viewContent.findViewById(R.id.mBootomDownloadTV);
        mBootomLineView = viewContent.findViewById(R.id.mBootomLineView);
        mDownloadLayout = (LinearLayout) viewContent.findViewById(R.id.mDownloadLayout);
        mBootomImage = (ImageView) viewContent.findViewById(R.id.mBootomImage);
        mListView = (ExpandableListView) viewContent.findViewById(R.id.mListView);
        mLoadingLayout = (FrameLayout4Loading) viewContent.findViewById(R.id.mLoadingLayout);
        // Retry from the error state reloads everything; initWithData replaces this listener once
        // it falls through to downloading.
        mLoadingLayout.setRefreashClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initWithData();
            }
        });

        mBtnBack.setOnClickListener(new GSStrategyContentsFragmentClosure6(this));
        mDownloadLayout.setOnClickListener(new GSStrategyContentsFragmentClosure7(this));

        mBtnShare.setOnClickListener(new GSStrategyContentsFragmentClosure8(this));

        // Runs at view creation, so the download service connection exists only after this check
        // passes here or in onRequestPermissionsResult.
        checkCameraAndStoragePermissionAndStartTakingPhoto();

        return viewContent;
    }

    /**
     * 检查是否允许下载
     */
    private void checkIsAllowDownload() {
        // Applies the current flag to the bar first, then asks DestinationSender whether
        // downloading is allowed, with the answer handled in a separate callback.
        notifyIsDownloadStatus();
        //检查是否允许下载
        DestinationSender.getInstance().switchQuery(new GSStrategyContentsFragmentClosure9(this));
    }

    /**
     * 通知下载状态
     */
    final void notifyIsDownloadStatus() {
        //不允许下载 || 已下载
        if (!mIsAllowWikiDownload || DownloadStatus.Has_Downloaded.equals(mCurrentDownloadStatus)) {
            // Hides the bar when downloading is not allowed or the guide is already downloaded;
            // every other status leaves it visible.
            mDownloadLayout.setVisibility(View.GONE);
        } else {
            mDownloadLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must stay paired with the unregister in onDestroy, or events would keep reaching a
        // destroyed fragment.
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mJsonUrl = bundle.getString(KEY_JSONURL);
            mDistrictName = bundle.getString(KEY_DISTRICT_NAME, "");
            mDistrictEname = bundle.getString(KEY_DISTRICT_ENAME, "");
            mDistrictDetailName = bundle.getString(KEY_DISTRICT_DETAIL_NAME, "");
            mShareImageUrl = bundle.getString(KEY_SHARE_IMAGE_URL);
            mWikiSize = bundle.getString(KEY_WIKI_SIZE, "");
            mDistrictId = bundle.getInt(KEY_DEST_ID);
            mZanCount = bundle.getInt(KEY_ZAN_COUNT, 0);
            // A default of -1 matches neither 7 nor 8, so a missing category makes
            // isShoppingOrFood false.
            mCategory = bundle.getInt(KEY_CATEGORY_TYPE, -1);
            mIsFromListDestFoodShopping = bundle.getBoolean(KEY_IS_FROM_LIST_DEST_FOOD_SHOPPING);

            mDownloadModel.cyDestinationId = mDistrictId;
            mDownloadModel.NameZhCn = mDistrictName;
            mDownloadModel.NameEn = mDistrictEname;
            mDownloadModel.ImageUrl = mShareImageUrl;
            mDownloadModel.JsonUrl = mJsonUrl;
            mDownloadModel.wikiSize = mWikiSize;
            // The download date is taken when the view is created, not when a download finishes.
            mDownloadModel.downLoadDate = DateHelper.getCurrentDate();

            mTitleTv.setText(mDistrictName + "口袋攻略");
        } else {
            // With no arguments mJsonUrl stays empty, so a later initWithData would also end in
            // the error state.
            mLoadingLayout.showError();
        }

    }

    private void processAnimation() {
        // The Handler binds to the looper of the calling thread, here the main thread, and runs
        // the animation callback 100 ms later, after the list has been laid out and a group
        // selected.
        new Handler().postDelayed(new GSStrategyContentsFragmentClosure10(this), 100);
    }


    /**
     * 初始化数据；如果本地有就显示；本地没有就去下载
     */
    final void initWithData() {
        // Requires mConnUtil to be set already; it is created only after the storage permission
        // check succeeds.
        mLoadingLayout.showLoading();
        // An empty URL cannot be loaded locally or downloaded, so it goes straight to the error
        // view.
        if (TextUtils.isEmpty(mJsonUrl)) {
            mLoadingLayout.showError();
        } else {

            GSStrategyModel.GSStrategyDownLoadStatus status = mConnUtil.getDownLoadStatus(mDistrictId);
            //当前的下载状态
            mCurrentDownloadStatus = DownloadStatus.parse(status);
            checkIsAllowDownload();

            //本地有，就展示
            if (GSStrategyHelper.isStrategyDownloaded(mDistrictId)) {
                mTitleDownTV.setVisibility(View.VISIBLE);
                // A downloaded guide whose JSON cannot be read (null array) does not return here
                // and is fetched again below.
                JSONArray arr = GSStrategyUtil.readJsonUrlToArray(mDistrictId + "", mJsonUrl);
                if (arr != null) {
                    showData(arr);
                    return;
                }
            } else {
                mTitleDownTV.setVisibility(View.GONE);
            }

            //上面没有返回，说明是空view或者没有下载
            mLoadingLayout.setRefreashClickListener(new GSStrategyContentsFragmentClosure11(this));
            //去下载
            doInitWithDownLoad();
        }
    }

    /**
     * 去下载
     */
    final void doInitWithDownLoad() {
        // The cache file name is derived from the JSON URL, so the target file depends only on the
        // URL and not on the destination id.
        final String path = GSStrategyUtil.getCacheFilePath() + GSStrategyUtil.getImageFileNameForMd5(mJsonUrl);
        final File file = new File(path);
        GSOkHttpClient.requestAsync(mJsonUrl, file, new GSStrategyContentsFragmentClosure12(this));
    }


    /**
     * 设置进度
     */
    private void updateProgressBar(boolean isOn, int progress) {
        // A running download fills the primary progress and clears the secondary one; a paused
        // download clears the primary one and shows the same value as secondary, so the two states
        // can look different.
        if (!isOn) {//继续
            mBootomProgressBar.setProgress(0);
            mBootomProgressBar.setSecondaryProgress(progress);
        } else {//下载暂停
            mBootomProgressBar.setProgress(progress);
            mBootomProgressBar.setSecondaryProgress(0);
        }
    }

    /**
     * 更新下载状态
     */
    @SuppressLint("SetTextI18n")
    final void updateStatus(DownloadStatus downloadStatus, int progress) {
        // When downloading is not allowed, the status is not even recorded, so
        // mCurrentDownloadStatus keeps its old value.
        if (!mIsAllowWikiDownload) {
            return;
        }

        mCurrentDownloadStatus = downloadStatus;

        switch (downloadStatus) {
            case Has_Downloaded:
                mTitleDownTV.setVisibility(View.VISIBLE);
                mDownloadLayout.setVisibility(View.GONE);
                mBootomImage.setVisibility(View.GONE);
                break;
            case Not_DownLoaded:
                mTitleDownTV.setVisibility(View.GONE);
                mDownloadLayout.setVisibility(View.VISIBLE);
                mBootomProgressBar.setVisibility(View.GONE);
                mBootomLineView.setVisibility(View.VISIBLE);
                mBootomImage.setVisibility(View.VISIBLE);
                try {
                    // The total size comes from GSStrategyBus and is only available after showData
                    // has filled it; an exception here is logged, and the label keeps its previous
                    // text.
                    mBootomDownloadTV.setText("下载到本地" + GSStrategyBus.getInstance().getTotalSize());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // While downloading, the button offers to pause.
            case Downloading://暂停下载
                mTitleDownTV.setVisibility(View.GONE);
                mDownloadLayout.setVisibility(View.VISIBLE);
                mBootomProgressBar.setVisibility(View.VISIBLE);
                mBootomLineView.setVisibility(View.GONE);
                mBootomDownloadTV.setText("暂停下载");
                mBootomImage.setVisibility(View.GONE);
                updateProgressBar(true, progress);
                break;
            // While paused, the button offers to resume.
            case Pause_Download://继续下载
                mTitleDownTV.setVisibility(View.GONE);
                mDownloadLayout.setVisibility(View.VISIBLE);
                mBootomProgressBar.setVisibility(View.VISIBLE);
                mBootomLineView.setVisibility(View.GONE);
                mBootomDownloadTV.setText("继续下载");
                mBootomImage.setVisibility(View.GONE);
                updateProgressBar(false, progress);
                break;
        }

    }


    public void showData(JSONArray data) {
        // Stops when the activity can no longer take UI updates.
        if (Checker.needBreak(mActivity)) {
            return;
        }

        mAllCategoryList = GSStrategyHelper.formatJson(data);

        // The overseas flag comes from the first category and is false when the JSON yields no
        // categories.
        GSStrategyBus.getInstance().initWithGSStrategyContentsFragmentInit(mAllCategoryList,
                mDistrictId, mDistrictName, mZanCount, false, mJsonUrl, mShareImageUrl, mCategory
                , mAllCategoryList.size() > 0 ? mAllCategoryList.get(0).IsOverSeas : false);

        GSStrategyDetailActivity.initZanCount();

        // Page code for tracing and sharing is chosen from the overseas flag just stored in the
        // bus.
        PageCode = GSStrategyBus.getInstance().isOverSeas() ? "pocketguide_catalog_international" : "pocketguide_catalog_domestic";
        TraceUtil.logPage(PageCode);

        //通知状态
        updateStatus(mCurrentDownloadStatus, GSStrategyUtil.getModelProgress(mDistrictId));

        mAdapter = new GSStrategyContentsAdapter(mActivity, mAllCategoryList, mDistrictDetailName, isNotShopFoodListDest());
        mListView.setAdapter(mAdapter);
        // Every group starts expanded; each later list change repeats this loop, because groups
        // added afterwards start collapsed.
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            mListView.expandGroup(i);
        }

        // The header goes in before the position lookup below, so that lookup already counts the
        // header group.
        updateHeaderView();

        addFooterView();

        mLoadingLayout.hideLoading();

        if (isShoppingOrFood()) {
            int shoppingOrFoodPosition = getShoppingOrFoodPosition();
            // Selects the group just before the matching category; for example, a match at index 3
            // selects group 2.
            mListView.setSelectedGroup(shoppingOrFoodPosition - 1);
            processAnimation();
        }
    }


    /**
     * 接收事件
     */
    public void onEventMainThread(GSStrategyModel downloadModel) {
        // The model's destination id is compared with this fragment's, so events for other guides
        // are ignored.
        if (Checker.needBreak(mActivity)) {
            return;
        }

        if (downloadModel != null && downloadModel.cyDestinationId == mDistrictId) {
            DownloadingEvent event = DownloadingEvent.parse(downloadModel);

            //有下载状态才通知
            if (event.downloadStatus != null) {
                // Times the UI update only, for the debug log below.
                long t2 = System.currentTimeMillis();

                updateStatus(event.downloadStatus, event.progress);

                long d = System.currentTimeMillis() - t2;
                Date d2 = new Date(System.currentTimeMillis());
                String d2Str = formatT.format(d2);


                Log.d("dev_log", "接收：" + event.toString() + " -- 耗时：" + d + "ms" + "-当前时间：" + d2Str);
            }
        }
    }


    /**
     * 有阅读历史时，在列表顶部增加一个父级
     */
    private boolean updateHeaderView() {
        // Returns true only when a header group was inserted. When no history exists it returns
        // false and leaves the list unchanged, including any header already there.
        if (Checker.needBreak(mActivity)) {
            return false;
        }

        boolean isUpdate = false;

        // Any stored reading history for this destination counts; its content is not looked at
        // here.
        boolean isExist = GSStrategyReadHistoryUtil.getHistory(mActivity, mDistrictId) != null;

        if (isExist) {

            //存进去或修改的是第一个
            if (mAllCategoryList.size() > 0 && mAllCategoryList.get(0).category_type == -7777) {
                mAdapter.notifyDataSetChanged();
                for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                    mListView.expandGroup(i);
                }
            } else {//增加一个
                OneCategoryEntity one = new OneCategoryEntity();
                one.category_type = -7777;
                // Inserting at index 0 shifts every existing group down by one.
                mAllCategoryList.add(0, one);

                mAdapter.notifyDataSetChanged();
                for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                    mListView.expandGroup(i);
                }

                isUpdate = true;
            }

        } else {
            //本来就没那个元素
            return false;
        }

        return isUpdate;
    }

    /**
     * 是否不是吃购攻略可订到的检点
     */
    private boolean isNotShopFoodListDest() {
        // True only when the category is neither 7 nor 8 and the page was not opened from the
        // food-and-shopping list; it controls the footer and is passed to the adapter.
        return !isShoppingOrFood() && !mIsFromListDestFoodShopping;
    }

    /**
     * 添加最后一个分割view
     */
    private void addFooterView() {
        // The -7778 group is appended last, after the header, so it stays at the end of the list.
        if (isNotShopFoodListDest()) {//不是吃购攻略可订到的检点
            OneCategoryEntity one = new OneCategoryEntity();
            one.category_type = -7778;
            mAllCategoryList.add(one);
            
            mAdapter.notifyDataSetChanged();
            for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                mListView.expandGroup(i);
            }
        }
    }

    /**
     * 是否是购物或者美食
     */
    public boolean isShoppingOrFood() {
        // Only the categories 7 and 8 count, which is why the default of -1 never counts.
        return mCategory == 7
                || mCategory == 8;
    }

    /**
     * 购物或者美食类型的位置
     */
    final int getShoppingOrFoodPosition() {
        // Returns the index of the first group whose category_type equals mCategory, or 0 when
        // none does.
        for (OneCategoryEntity one : mAllCategoryList) {
            if (one.category_type == mCategory) {
                return mAllCategoryList.indexOf(one);
            }
        }

        return 0;
    }

    /**
     * 保存历史，更新新的view或者去掉
     */
    public void onEventMainThread(SaveHistoryEvent event) {
        // Any non-null history event refreshes the header, whatever destination it names.
        if (Checker.needBreak(mActivity)) {
            return;
        }

        //通知
        if (event != null) {
            updateHeaderView();
        }
    }

    /**
     * 根据平台拿取分享内容
     */
    private CTShareModel getShareContent(CTShare.CTShareType type) {
        // Returns null when the application resources are unavailable or the platform is not
        // listed below.
        CTShareModel shareModel = null;
        Resources res = CtripBaseApplication.getInstance().getResources();
        if (res != null) {
            String shareURl = getShareURl();
            String shareContent = getShareContent(mDistrictName);
            switch (type) {
                case CTShareTypeWeixinFriend:
                case CTShareTypeSMS:
                case CTShareTypeSinaWeibo:
                case CTShareTypeQQ:
                case CTShareTypeQQZone:
                case CTShareTypeCopy:
                case CTShareTypeEmail:
                case CTShareTypeOSMore:
                    // Platforms in this group get "<district>口袋攻略" as the title and the longer
                    // text as the content.
                    shareModel = new CTShareModel(getShareTitle(mDistrictName), shareContent, shareURl, GSStrategyBus.getInstance().getShareImageUrl());
                    break;
                case CTShareTypeWeixinCircle:
                    // The friend-circle share uses the content text as its title too.
                    shareModel = new CTShareModel(shareContent, shareContent, shareURl, GSStrategyBus.getInstance().getShareImageUrl());
                    break;
                default:
                    break;
            }
        }
        return shareModel;
    }

    private String getShareTitle(String districtName) {
        return (districtName + "口袋攻略");
    }

    private String getShareContent(String districtName) {
        return "干货，旅行达人教你玩转" + districtName + "！旅行带上“口袋攻略”就够了！";
    }

    private String getShareURl() {
        // The share link is the H5 base URL plus the guide path and the numeric destination id.
        return GSH5Url.BASE_URL + "webapp/you/guides/" + mDistrictId + ".html";
    }

    /**
     * 点攻略分享按钮
     */
    public void doShare() {
        // Drops repeated taps that come too fast so the share sheet does not open twice.
        if (Checker.isFastDoubleClick()) {
            return;
        }
        TraceUtil.logCode("c_share");

        // Uses the page code set in showData, so sharing before the data loads carries the earlier
        // value.
        CTShare share = new CTShare(mActivity, PageCode);
        GSStrategyContentsFragmentClosure2 shareListener = new GSStrategyContentsFragmentClosure2(this);
        share.doCustomShare(mShareDateSourceListener, shareListener);
    }

    private CTShare.CTShareDataSourceListener mShareDateSourceListener = new GSStrategyContentsFragmentClosure13(this);

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 检查读写权限
     */
    public void checkCameraAndStoragePermissionAndStartTakingPhoto() {
        // Collects only the storage permissions not yet held, so an empty list means both are held
        // and the service connection can start at once.
        List<String> permissionList = new ArrayList<>();
        filterPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, permissionList);
        filterPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionList);
        if (permissionList.size() > 0) {
            // The request result comes back through onRequestPermissionsResult with request code
            // 132.
            PermissionsDispatcher.checkPermissionsByFragment(this, REQUEST_CODE_ASK_MISS_PERMISSIONS, this, permissionList.toArray(new String[permissionList.size()]));
        } else {
            mLoadingLayout.showLoading();
            //启动下载service
            mConnUtil = new GSStrategyserviceConnUtil(mActivity, new GSStrategyContentsFragmentClosure3(this));
        }
    }

    /**
     * 检查每个权限，如果没有，更新list
     */

    private void filterPermissions(String permission, List<String> permissionList) {
        // Checks one permission at a time so that only the missing ones are requested.
        if (!PermissionUtils.hasSelfPermissions(getActivity(), new String[]{permission})) {
            permissionList.add(permission);
        }
    }

    /**
     * 权限使用回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the read and write storage entries are checked; any other permission in the result
        // is ignored. grantResults is read at the same index as permissions.
        if (permissions != null && permissions.length > 0) {
            boolean isGranted = true;
            for (int i = 0; i < permissions.length; i++) {
                if ((Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[i])
                        || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i]))
                        && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isGranted = false;
                }

            }

            if (isGranted) {
                mLoadingLayout.showLoading();
                //启动下载service
                mConnUtil = new GSStrategyserviceConnUtil(mActivity, new GSStrategyContentsFragmentClosure4(this));
            } else {
                // Without storage access the guide cannot be read or saved, so the page closes
                // after the toast.
                Toast.makeText(getActivity(), "SD卡读写权限未开启!", Toast.LENGTH_SHORT).show();
                finishCurrentActivity();
            }
        }
        // Called in every case, including an empty or null permission array, where nothing else
        // happens.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Left empty because the grant is handled in onRequestPermissionsResult.
     */
    @Override
    public void onPermissionsGranted(int i, int[] ints, String... strings) {

    }

    @Override
    public void onPermissionsDenied(int i, int[] ints, String... strings) {

    }

    /**
     * Asks again right away with the same permissions and request code instead of showing a
     * rationale.
     */
    @Override
    public void onShowRequestPermissionRationale(int requestCode, boolean rationale, final String... permissions) {
        if (permissions != null && permissions.length > 0) {
            PermissionsDispatcher.requestPermissionsByFragment(this, requestCode, permissions);
        }
    }

    @Override
    public void onPermissionsError(int i, int[] ints, String s, String... strings) {

    }
}
