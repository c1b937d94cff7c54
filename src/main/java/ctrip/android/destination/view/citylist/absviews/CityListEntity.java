/*
 * Holds the configurable settings of a city list page as a Serializable bean, so it can be passed
 * between components. The first group of setters returns this, which allows chaining. The later
 * setters for the middle tab and the business fields return void and end a chain. Top layout type
 * and tab selection each take one of the int constants declared here.
 */
package ctrip.android.destination.view.citylist.absviews;

import java.io.Serializable;

/**
 * 城市列表所有可配置相关数据 Entity
 */

public class CityListEntity implements Serializable {

    /**
     * 上方layout不分（搜索输入框上方）
     */
    public static final int TOP_LAYOUT_SEARCH = 0x1001;
    /**
     * 上方layout分三成2份（搜索输入框上方）
     */
    public static final int TOP_LAYOUT_SWITCH = 0x1002;
    /**
     * 上方layout分三成3份（搜索输入框上方）
     */
    public static final int TOP_LAYOUT_ALL = 0x1003;
    /**
     * 选中最左侧
     */
    public static final int TAB_SELECT_LEFT = 0x2001;
    /**
     * 选中右侧
     */
    public static final int TAB_SELECT_RIGHT = 0x2002;
    /**
     * 选中无
     */
    public static final int TAB_SELECT_NONE = 0x2003;
    /**
     * 选中中间
     */
    public static final int TAB_SELECT_MIDDLE = 0x2004;
    /**
     * A fixed serialVersionUID. Java serialization rejects a stream whose UID differs, so changing
     * this value breaks reading instances that were serialized earlier.
     */
    private static final long serialVersionUID = 5952439741595150915L;
    /**
     * 上方显示的TabLayout类型 @see TOP_LAYOUT_XXX
     */
    private int mTopLayoutType = TOP_LAYOUT_ALL;
    /**
     * 展示title
     */
    private String mTitle = "";
    /**
     * 搜索hint
     */
    private String mSearchHint = "";
    /**
     * 左侧显示Text
     */
    private String mLeftText = "";
    /**
     * 右侧显示Text
     */
    private String mRightText = "";
    /**
     * 中间显示Text
     */
    private String mMiddleText = "";
    /**
     * 选中Tab
     */
    private int mTabType = TAB_SELECT_NONE;
    /**
     * 展示gps提示text
     */
    private boolean mShowGpsTipText = false;
    /**
     * 是否展示全部三个TAB
     */
    private boolean mShowMiddleTab = false;
    /**
     * 是否拥有最优运营配置，true：拥有
     */
    private boolean mHasService;
    // ---------以下为业务使用-----
    /**
     * 当前业务类型
     */
    private int mBusinessType;
    /**
     * 是否是出发城市
     */
    private boolean mIsDepart;

    /**
     * 是否从机票页跳转
     */
    private boolean mIsTicketPage;

    public int getmTopLayoutType() {
        return mTopLayoutType;
    }

    /**
     * Accepts any int without checking it against the TOP_LAYOUT_ constants. The default is
     * TOP_LAYOUT_ALL.
     */
    public CityListEntity setmTopLayoutType(int mTopLayoutType) {
        this.mTopLayoutType = mTopLayoutType;
        return this;
    }

    public String getmTitle() {
        return mTitle;
    }

    public CityListEntity setmTitle(String mTitle) {
        this.mTitle = mTitle;
        return this;
    }

    public String getmSearchHint() {
        return mSearchHint;
    }

    public CityListEntity setmSearchHint(String mSearchHint) {
        this.mSearchHint = mSearchHint;
        return this;
    }

    public String getmLeftText() {
        return mLeftText;
    }

    public CityListEntity setmLeftText(String mLeftText) {
        this.mLeftText = mLeftText;
        return this;
    }

    public String getmRightText() {
        return mRightText;
    }

    public CityListEntity setmRightText(String mRightText) {
        this.mRightText = mRightText;
        return this;
    }

    public int getmTabType() {
        return mTabType;
    }

    /**
     * Expected to be one of the TAB_SELECT_ constants, but nothing is validated. The default is
     * TAB_SELECT_NONE.
     */
    public CityListEntity setmTabType(int mTabType) {
        this.mTabType = mTabType;
        return this;
    }

    public boolean ismShowGpsTipText() {
        return mShowGpsTipText;
    }

    public CityListEntity setmShowGpsTipText(boolean mShowGpsTipText) {
        this.mShowGpsTipText = mShowGpsTipText;
        return this;
    }

    /**
     * Read by CityListFragmentV2. When true, onCreateView and onResume skip building the top
     * layout and loading data, and leave both to prepareDataForService.
     */
    public boolean ismHasService() {
        return mHasService;
    }

    public CityListEntity setmHasService(boolean mHasService) {
        this.mHasService = mHasService;
        return this;
    }


    /**
     * Returns void, unlike the setters above, so it cannot continue a chain started with them.
     */
    public void setmMiddleText(String mMiddleText) {
        this.mMiddleText = mMiddleText;
    }

    public String getmMiddleText() {
        return mMiddleText;
    }

    /**
     * Off by default. TAB_SELECT_MIDDLE and the middle text are separate fields, and this class
     * does not keep them in step with this flag.
     */
    public void setmShowMiddleTab(boolean mShowMiddleTab) {
        this.mShowMiddleTab = mShowMiddleTab;
    }

    public boolean ismShowMiddleTab() {
        return mShowMiddleTab;
    }

    /**
     * The business fields get no initial values here, so they read 0 and false until they are
     * assigned.
     */
    public void setmBusinessType(int mBusinessType) {
        this.mBusinessType = mBusinessType;
    }

    public int getmBusinessType() {
        return mBusinessType;
    }

    public void setmIsDepart(boolean mIsDepart) {
        this.mIsDepart = mIsDepart;
    }

    public boolean ismIsDepart() {
        return mIsDepart;
    }

    public boolean ismIsTicketPage() {
        return mIsTicketPage;
    }

    public void setmIsTicketPage(boolean mIsTicketPage) {
        this.mIsTicketPage = mIsTicketPage;
    }
}
