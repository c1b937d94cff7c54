/*
 * Shows a swipeable set of guide pages as a full-screen pager, with top-bar sharing and a read
 * history. The pages come from the shared GSStrategyBus singleton, either the whole list or the
 * list for a related-link section. The static launchers check that pages exist and pass title,
 * index, section and source flag as extras. onCreate builds the title bar first, then posts a
 * runnable that reads the extras and calls processInit to fill the pager. Sharing can start from
 * the top button or from an AllPagesShareEvent on the EventBus, which is registered in onCreate
 * and unregistered in onDestroy.
 */
package ctrip.android.destination.view.strategy.detail;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.CyWikiInfoByDistrictIdResponse;
import ctrip.android.destination.business.districtEx.model.BaseInt10Model;
import ctrip.android.destination.business.eventbus.EventBus;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.strategy.GSStrategyBus;
import ctrip.android.destination.view.strategy.GSStrategyHelper;
import ctrip.android.destination.view.strategy.model.entity.OnePageEntity;
import ctrip.android.destination.view.strategy.util.GSStrategyReadHistoryUtil;
import ctrip.android.destination.view.strategy.util.GSStrategyReadHistoryUtil.GSStrategyReadEntity;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.util.GSNetworkStateChecker;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.android.view.svg.SVGImageView;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;
import ctrip.business.viewmodel.ResponseModel;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class GSStrategyDetailActivity extends FragmentActivity {

    /**
     * Extras keys written by processJump and read back in the runnable posted from onCreate.
     */
    private static final String KEY_SECTION_ID   = "KEY_SECTION_ID";
    private static final String KEY_INDEX        = "KEY_INDEX";
    private static final String KEY_TITLE        = "KEY_TITLE";

    public static final String KEY_IS_FROM_RELATED_LINK = "KEY_IS_FROM_RELATED_LINK";

    /**
     * Set in onCreate from the bus's overseas flag; used for page tracing and as the page code
     * handed to CTShare.
     */
    protected String PageCode = "";

    /**
     * Views, and mTitle, which onPageSelected overwrites with each selected page's title.
     */
    FrameLayout4Loading mLoadingLayout;
    RelativeLayout mToastLayout;
    TextView mTitleTv;
    private TextView mTitleDownTV;
    String mTitle;

    /**
     * Assigned in initActionBarWithCustomView only when an action bar exists; otherwise these stay
     * null.
     */
    SVGImageView mBtnShare;
    private SVGImageView mBtnBack;
    private ViewPager mViewPager = null;

    /**
     * mPageIndex is the reading position saved to history; mPageId feeds the share URL; mSectionId
     * selects related-link pages.
     */
    int mPageIndex = 0;
    int mPageId = 0;
    int mSectionId = 0;
    ArrayList<OnePageEntity> mAllPages = new ArrayList<OnePageEntity>();

    /**
     * When true, history is not saved and the share button is hidden.
     */
    boolean mIsFromRelatedLink = false;

    /**
     * 进入详情
     *
     * @param activity
     * @param index      // 用于标记用户从哪个详情页的阅读
     * @param title      // 标题
     */
    public static void goTo(Activity activity, int index, String title) {

        // Does nothing for a missing or finishing activity, so no intent is started from a dying
        // screen.
        if (activity == null || activity.isFinishing()) {
            // 安全检测...
            return;
        }

        // Normal entry uses section -1, which only matters on the related-link path.
        processJump(activity, -1, index, title, false);
    }

    /**
     * Related-link entry always opens the section's list at index 0 and skips the finishing check
     * that goTo does.
     */
    public static void goToFromRelatedLink(Activity activity, int sectionId, String title) {
        processJump(activity, sectionId, 0, title, true);
    }

    /** Opens the page a search result lies on. */
    public static void goToFromSearch(Activity activity, int index, String title, int childPosition, ArrayList<String> keywords) {
        goTo(activity, index, title);
    }

    /**
     * Only validates and packs arguments; the page list itself is not passed and is fetched again
     * from the bus in processInit.
     */
    private static void processJump(Activity activity, int sectionId, int index, String title, boolean isFromRelatedLink) {

        ArrayList<OnePageEntity> allPages;
        if (!isFromRelatedLink) {
            // 锦囊-普通详情
            allPages = GSStrategyBus.getInstance().getAllPages();
        } else {
            // 锦囊-相关地锦囊
            allPages = GSStrategyBus.getInstance().getOnePageFromRelatedLinkBySectionId(sectionId);
        }

        /**
         * 判断数据源不为空
         */
        if (allPages == null || allPages.size() == 0 || index >= allPages.size()) {
            // The bounds check rejects, for example, index 5 with 5 pages, but lets a negative
            // index through; onCreate clamps that to 0.
            CommonUtil.showToast("数据格式不对");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putInt(KEY_SECTION_ID, sectionId);
        bundle.putInt(KEY_INDEX, index);
        bundle.putBoolean(KEY_IS_FROM_RELATED_LINK, isFromRelatedLink);

        Intent intent = new Intent(activity, GSStrategyDetailActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Image loading and event registration come before the layout, so events and images work
        // once pages appear.
        GSStrategyHelper.initImageLoader(this);
        EventBus.getDefault().register(this);
        PageCode = GSStrategyBus.getInstance().isOverSeas() ? "pocketguide_details_international" : "pocketguide_details_domestic";
        TraceUtil.logPage(PageCode);
        setContentView(R.layout.gs_fragment_strategy_detail);

        // Must run before the delayed runnable, which uses mBtnShare, and before processInit,
        // which uses mTitleTv and mTitleDownTV.
        initActionBarWithCustomView(R.layout.gs_strategy_detail_titlebar_layout);
        // Fire-and-forget request; the like count arrives later through the bus and an EventBus
        // post.
        initZanCount();
        mViewPager = (ViewPager) findViewById(R.id.mViewPager);
        mLoadingLayout = (FrameLayout4Loading) findViewById(R.id.mLoadingLayout);
        mToastLayout = (RelativeLayout) findViewById(R.id.mToastLayout);
        // The loader stays visible until processInit either hides it or shows the error state.
        mLoadingLayout.showLoading();

        //延时到页面框架加载好再加载各页信息
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                /**
                 *	如果是第一次进入框架
                 */
                final PreferencesHelper helper = PreferencesHelper.getInstance(GSStrategyDetailActivity.this);
                // One-time hint: the flag is stored before the overlay is shown, so it appears on
                // the first visit only, even if that visit is cut short.
                if (!helper.getBoolean("GS_STRATEGY_TOAST_HAD_SHOW", false))
                {
                    helper.putBoolean("GS_STRATEGY_TOAST_HAD_SHOW", true);
                    mToastLayout.setVisibility(View.VISIBLE);
                }

                mToastLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mToastLayout.setVisibility(View.GONE);
                    }
                });

                // A missing intent shows the error state; an intent without extras does neither,
                // so the loader keeps showing.
                if (getIntent() != null) {
                    Bundle b = getIntent().getExtras();
                    if (b != null) {
                        // A negative index from the extras becomes 0; the default for a missing
                        // section is -1.
                        mPageIndex = b.getInt(KEY_INDEX);
                        if (mPageIndex < 0)
                            mPageIndex = 0;
                        mSectionId = b.getInt(KEY_SECTION_ID, -1);
                        mTitle = b.getString(KEY_TITLE);
                        mIsFromRelatedLink = b.getBoolean(KEY_IS_FROM_RELATED_LINK, false);
                        // Sharing is offered only for normal entry, matching the skipped history
                        // for related links.
                        if (mIsFromRelatedLink) {
                            mBtnShare.setVisibility(View.INVISIBLE);
                        } else {
                            mBtnShare.setVisibility(View.VISIBLE);
                        }
                        processInit();
                    }
                } else {
                    mLoadingLayout.showError();
                }
            }
        }, 1);
    }

    final void processInit() {

        try {
            // Any exception here is printed and swallowed, and the empty-list check below decides
            // whether to show pages or the error state.
            if (mIsFromRelatedLink) {
                // 锦囊-相关地锦囊
                mAllPages = GSStrategyBus.getInstance().getOnePageFromRelatedLinkBySectionId(mSectionId);
                if (mAllPages != null && mAllPages.size() > 0) {
                    // Related-link lists always start at their first page, so the share id comes
                    // from element 0.
                    mPageId = mAllPages.get(0).onePageId;
                }
            } else {
                // 锦囊-普通详情
                mAllPages = GSStrategyBus.getInstance().getAllPages();
                // Normal entry takes the id of the requested page, with a bounds and null check so
                // a bad index leaves mPageId at its previous value.
                if (mAllPages != null && mPageIndex < mAllPages.size() && mAllPages.get(mPageIndex) != null) {
                    mPageId = mAllPages.get(mPageIndex).onePageId;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mAllPages != null && mAllPages.size() != 0) {

            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int index) {

                    // The pager position indexes mAllPages, but the stored index and id come from
                    // the entity, so history and share URL follow the page's own numbering.
                    OnePageEntity entity = mAllPages.get(index);
                    mPageIndex = entity.index;
                    mPageId = entity.onePageId;
                    mTitle = entity.title;
                    mTitleTv.setText(mTitle);
                    saveToHistory(GSStrategyDetailActivity.this, entity.index, entity.title, GSStrategyBus.getInstance().getDistrictId());

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // The adapter gets the same list the listener indexes, so positions match between
            // them.
            mViewPager.setAdapter(new GSStrategyDetailViewPagerAdapter(this, mSectionId, mIsFromRelatedLink, mAllPages));
            // Clamps again against the fetched list, for example index 7 with 4 pages becomes 0.
            if (mPageIndex < 0 || mPageIndex > mAllPages.size() - 1) mPageIndex = 0;
            mViewPager.setCurrentItem(mPageIndex);
            // Keeps 3 neighbours alive when there are more than 3 pages, otherwise 1: 5 pages give
            // 3, 3 pages give 1.
            mViewPager.setOffscreenPageLimit(mAllPages.size() > 3 ? 3 : 1);

            // Records the opening page; later pages are recorded by onPageSelected.
            saveToHistory(GSStrategyDetailActivity.this, mPageIndex, mTitle, GSStrategyBus.getInstance().getDistrictId());

            mTitleTv.setText(mTitle);

            //显示下载小标签
            mTitleDownTV.setVisibility(GSStrategyHelper.isStrategyDownloaded(GSStrategyBus.getInstance().getDistrictId()) ? View.VISIBLE : View.GONE);

            mLoadingLayout.hideLoading();
        } else {
            mLoadingLayout.showError();
        }
    }

    /**
     * Static, so it depends only on the bus's current district. It returns early when offline and
     * sends the district id as a one-element list.
     */
    public static void initZanCount() {
        if (!GSNetworkStateChecker.isNetworkAvailable()) {
            return;
        }

        BaseInt10Model districtId = new BaseInt10Model();
        districtId.intValue = GSStrategyBus.getInstance().getDistrictId();
        ArrayList<BaseInt10Model> districtModels = new ArrayList<BaseInt10Model>();
        districtModels.add(districtId);

        DestinationSender.getInstance().cyWikiInfoByDistrictIdRequest(new ResponseCallback() {

            @Override
            public void onSuccess(Object dataObject) {
                setZanCount2((CyWikiInfoByDistrictIdResponse) dataObject);
            }

            public void setZanCount2(CyWikiInfoByDistrictIdResponse content) {
                // Null or empty responses are ignored; otherwise the first entry's goodCount is
                // stored on the bus and fragments are told by event to refresh.
                if(content == null || null == content.cyWikiDatasList || content.cyWikiDatasList.size() <=0){
                    return;
                }
                int zanCount = content.cyWikiDatasList.get(0).goodCount;
                GSStrategyBus.getInstance().setZanCount(zanCount);

                EventBus.getDefault().post(new GSStrategyOnePageFragment.NotifyZanCountEvent(GSStrategyBus.getInstance().getDistrictId()));
            }

            @Override
            public void onFail(int errorCode, ResponseModel responseModel) {

            }
        }, districtModels);
    }

    /**
     * Posted through EventBus to ask this activity to share; the flag picks which tracking code
     * doDeshare logs.
     */
    public static class AllPagesShareEvent{
        public boolean isFromBootomShare = false;
        private AllPagesShareEvent(){};
        public AllPagesShareEvent(boolean isFromBootomShare){
            this.isFromBootomShare = isFromBootomShare;
        }
    }

    /**
     *	在actionbar中添加自定义layout
     *	originalResourceID 自定义layout的id
     */
    private void initActionBarWithCustomView(int originalResourceID)
    {
        // Non-positive layout ids are ignored, leaving the bar and its fields unset.
        if (originalResourceID <= 0) {
            return;
        }

        // 获取actionbar
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // Replaces the bar's display options with custom-view only, so the default title and
            // home icon are not shown.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(originalResourceID);

            View view = actionBar.getCustomView();
            mBtnBack = (SVGImageView) view.findViewById(R.id.mBtnBack);
            mBtnShare = (SVGImageView) view.findViewById(R.id.mBtnShare);
            mTitleTv = (TextView) findViewById(R.id.mTitleTv);
            mTitleDownTV = (TextView) findViewById(R.id.mTitleDownTV);
            // Back closes the activity; share goes through doShare as a top-bar share.
            mBtnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            mBtnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doShare(false);
                }
            });
        }

    }

    final void saveToHistory(Context context, int pageIndex, String title, long districtId) {
        // Related-link reading is never written to history.
        if (!mIsFromRelatedLink) {
            GSStrategyReadHistoryUtil.saveToHistory(context, new GSStrategyReadEntity(pageIndex, title, districtId));
        }
    }

    /**
     *	返回相应分享平台的预定义分享内容
     */
    private CTShareModel getShareContent(CTShare.CTShareType type)
    {

        // Returns null when app resources are unavailable; otherwise it builds a model per
        // platform.
        if (CtripBaseApplication.getInstance().getResources() == null) {
            return null;
        }

        CTShareModel model = null;
        final String districtName = GSStrategyBus.getInstance().getDistrictName();
        final String shareURl = getShareURl();
        final String shareContent = getShareContent(districtName);


        // Moments sharing uses the content text as its title; the other listed types use the
        // district name plus the guide suffix; types not listed get null.
        switch (type) {
            case CTShareTypeWeixinCircle:
                model = new CTShareModel(shareContent, shareContent, shareURl, GSStrategyBus.getInstance().getShareImageUrl());
                break;
            case CTShareTypeWeixinFriend:
            case CTShareTypeSinaWeibo:
            case CTShareTypeQQ:
            case CTShareTypeQQZone:
            case CTShareTypeSMS:
            case CTShareTypeCopy:
            case CTShareTypeEmail:
            case CTShareTypeOSMore:
                model = new CTShareModel(getShareTitle(districtName), shareContent, shareURl, GSStrategyBus.getInstance().getShareImageUrl());
                break;
        }

        return model;
    }

    private String getShareTitle(String name) {
        return name + "口袋攻略";
    }

    private String getShareContent(String name) {
        return "干货，旅行达人教你玩转" + name + "！旅行带上“口袋攻略”就够了！";
    }

    private String getShareURl() {

        // For district 2 and page id 15 this gives BASE_URL followed by
        // "webapp/you/guides/2/15.html", so it reflects the page last selected.
        return GSH5Url.BASE_URL + "webapp/you/guides/" + GSStrategyBus.getInstance().getDistrictId() + "/" + mPageId + ".html";
    }

    /**
     * Called by EventBus because onCreate registered this activity; null events are ignored.
     */
    public void onEvent(AllPagesShareEvent event) {
        if (event != null) {
            // 底部导航下的分享事件出让
            doShare(event.isFromBootomShare);
        }
    }

    /**
     * 发起分享
     * @param isFromBootomShare 是否为底部导航下的分享入口
     */
    public void doShare(boolean isFromBootomShare) {
        // 双击判断
        if (!Checker.isFastDoubleClick()) {

            // Logs c_share1 for the top button and c_share2 for the bottom-bar entry.
            if (!isFromBootomShare) {
                //GS攻略-导览-顶部的分享按钮
                TraceUtil.logCode("c_share1");
            } else {
                //GS攻略-导览-底部按钮行的分享
                TraceUtil.logCode("c_share2");
            }

            // The share sheet asks for content per chosen platform through the listener, so the
            // URL is built at choice time from the current mPageId.
            CTShare ctShare = new CTShare(this, PageCode);
            CTShare.CTShareDataSourceListener ctShareDataSourceListener = mShareDateSourceListener;
            CTShare.CTShareResultListener ctShareResultListener = new CTShare.CTShareResultListener() {

                // Share results are received and discarded.
                @Override
                public void onShareResultBlock(CTShare.CTShareResult result, CTShare.CTShareType shareType, String errorMsg) {
                }
            };
            ctShare.doCustomShare(ctShareDataSourceListener, ctShareResultListener);
        }
    }

    /**
     *	通过第三方分享平台分享触发的回调方法
     */
    private CTShare.CTShareDataSourceListener mShareDateSourceListener = new CTShare.CTShareDataSourceListener() {

        @Override
        public CTShareModel getShareModel(CTShare.CTShareType type) {
            // Same resource guard as getShareContent, checked before delegating to it.
            if (CtripBaseApplication.getInstance().getResources() == null) {
                return null;
            }
            /**
             *	预定义分享内容
             */
            return GSStrategyDetailActivity.this.getShareContent(type);
        }
    };

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so no more share events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
