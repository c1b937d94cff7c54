/*
 * Provides a form where a user rates a place or flight, writes a comment, attaches photos and
 * submits them, then replaces the form with a result panel. Callers pass the target through a
 * Bundle built by newInstance or goWithActivity. onCreate reads that Bundle and picks up a saved
 * draft with the same poiId. onCreateView binds the widgets, runs init to relabel the sub-ratings
 * and remap poiType and bizType, and then restores the draft. uploadpics sends the adapter's photo
 * at a given index, and once the index equals the photo count, checkInputAndSubmit sends the
 * ratings, text and uploaded pictures in one request. CommentDone fills the result view from the
 * reply, and ctripProcessDialogFragment with ProcessHandler drives the progress dialog.
 */
package ctrip.android.destination.view.comment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.CommentPoiItemModel;
import ctrip.android.destination.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.android.destination.business.districtEx.model.FlightModelModel;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.sender.destination.inter.DistrictLinkedSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.comment.ad.GSFightCmtAdapter;
import ctrip.android.destination.view.comment.models.GSCommentModel;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.pic.chooser.MultiAlbumImageChooser;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.gshome.mvp.general.GSGeneralPanel;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.support.share.GSCommonShareHelper;
import ctrip.android.destination.view.support.share.ShareInfoModel;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.HorizontalListView;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.view.view.CtripAlertDialog;
import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.CtripVercialScrollView;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * HandlerLeak suppresses the lint warning about ProcessHandler, an instance Handler that holds a
 * reference to this fragment.
 */
@SuppressLint("HandlerLeak")
public class GSCommentDetail extends GSBaseFragment implements View.OnClickListener, CtripCustomerFragmentCallBack {
    public static String ACTION_ADDCMT_BROADCAST = "action_addcmt_broadcast";
    /**
     * Bundle keys written by newInstance and goWithActivity and read back in onCreate. Renaming
     * one means changing both the writer and the reader.
     */
    static String KEY_POI_ID = "poiId";
    static String KEY_POI_NAME = "poiName";
    static String KEY_POI_ADDR = "poiAddress";
    static String KEY_POI_TYPE = "poiType";
    static String KEY_POI_SOURCE = "poiSource";
    static String KEY_POI_CODE = "poiCode";
    static String KEY_POI_GLOBLE = "globle";
    /**
     * Only the presence of this key matters, because onCreate tests containsKey and ignores the
     * stored boolean.
     */
    static String KEY_POI_ISACTVITY = "isactvity";
    static String KEY_CMT_RULETITLE = "cmtruletitle";
    static String KEY_CMT_RULEURL = "cmtruleurl";

    /**
     * Flight mode is taken only when both this key and KEY_FLIGHT_NO are present in the arguments.
     */
    static String KEY_AIR_CODE = "aircode";
    static String KEY_FLIGHT_NO = "flightno";
    /**
     * Static, so all instances share it. Each onCreate overwrites it from KEY_POI_GLOBLE, which
     * means the most recently created fragment's value is what checkInputAndSubmit sees. When it
     * is above 0, mSource is forced to "selected".
     */
    protected static int g_poiId = 0;
    HorizontalListView mphotos;
    TextView poi_where;
    ImageView mShadeBgImageView;
    TextView donepic_txt;
    ImageView iv_gift;
    CommentPicAdapter topicViewAdapter;
    TextView sub3_txt;
    TextView sub1_txt;
    TextView sub4_txt;
    TextView sub2_txt;
    RelativeLayout takePic;
    TextView sub5_txt;
    TextView et_size;
    Button takepoto;
    TextView commentGradeMaster;
    TextView commentGradeSub1;
    TextView commentGradeSub2;
    TextView commentGradeSub3;
    TextView commentGradeSub4;
    TextView commentGradeSub5;
    RelativeLayout price_layout;
    ImageView flight_icon;
    TextView picUploadHint;
    EditText commentContext;
    EditText price_txt;

    RatingBar ratingBar_master;
    RatingBar ratingBar_sub1;
    RatingBar ratingBar_sub2;
    RatingBar ratingBar_sub3;
    RatingBar ratingBar_sub4;
    RatingBar ratingBar_sub5;
    TextView poi_name;
    LinearLayout more_layout;
    LinearLayout hblayout;
    // comment detail
    CtripVercialScrollView detail_body;
    LinearLayout comment_done;
    LinearLayout comment_detail;
    Button btn_act;
    Button btn_done;
    LinearLayout login_msg;
    CtripTitleView mTitleView;
    TextView ruleTitle;
    // ~submit objs;
    protected String mRuleTitle;
    protected String mRuleUrl;

    protected int poiId;
    protected int bizType;
    protected String poiName;
    /**
     * Starts as the caller's type code from the arguments, and init then replaces it with the
     * comment-type code (1→0, 0 or 9→3, 5→1, 8→2, 20→10). The hint switch in onCreateView runs
     * before init and so sees the caller's code, while CommentDone tests the mapped value 10.
     */
    protected int poiType;
    protected String poiAddress;
    String mSource = "";
    String mZcode = "";
    /**
     * Filled by checkAll from the rating bars just before submission. Any sub-rating left at 0
     * takes the master value.
     */
    int star;
    int subStar1;
    int subStar2;
    int subStar3;
    int subStar4;
    int subStar5;
    View cellDivider;
    int playType;
    String playDate;
    String playTime;
    String cost;
    int playTimeUnit;
    String commentContent;
    /**
     * Reset to 0 by uploadpics once every photo has been processed.
     */
    int picindex = 0;
    boolean isSingleActvity = false;
    DistrictPictrueItemModel picModel;
    String mCameraImagePath;
    private static final int REQUEST_PIC_MANAGE = 666;
    private static final int REQUEST_CAMERA = 999;
    String aircode = "";
    String flightno = "";
    /**
     * Holds the screen position and size of the comment box from getLocation, with the y value
     * then forced to 150.
     */
    int[] xy;
    ArrayList<DistrictPictrueItemModel> pictrueList;
    private static final String TAG_LISTDATE = "tag_listdate";
    /**
     * Index into getDate() for the chosen month, or -1 for none. checkAll turns it into playDate,
     * which stays empty when no month is chosen.
     */
    int selectDateIndex = -1;
    /**
     * Index into getPlayType(), or -1 for none. checkAll sends it plus one, so no selection goes
     * out as 0 and the third label goes out as 3.
     */
    int selectTypeIndex = -1;
    String[] arrayDate;
    /**
     * Read once when the fragment is constructed, and sent with every photo upload in uploadpics.
     */
    double latitude = CityModelHelper.getCachedLatitude();
    double longitude = CityModelHelper.getCachedLongitude();
    /**
     * Working copy of the photo list. It is rebuilt and pushed into topicViewAdapter whenever
     * photos are restored, picked or returned from the viewer.
     */
    ArrayList<ImageInfo> pics = new ArrayList<ImageInfo>();
    CtripProcessDialogFragment ctripProcessDialogFragment;
    boolean isChecksub = false;
    /**
     * Saved draft for this poiId. If several drafts match, the loop in onCreate keeps the last
     * one.
     */
    GSCommentModel cachedModel = null;
    boolean isback = true;
    /**
     * While true, onBack lets the page close at once without offering to save a draft.
     */
    boolean isSubmit = false;
    /**
     * Listener objects built at field initialisation, each holding this fragment so its callbacks
     * can reach the views.
     */
    CtripTitleView.OnTitleClickListener titlelistener = new GSCommentDetailClosure7(this);
    RatingBar.OnRatingBarChangeListener ratinglistener = new GSCommentDetailClosure8(this);
    CtripAlertDialog.OnItemSelectedListener actionSheetClick = new GSCommentDetailClosure9(this);
    private TextWatcher mTextWatcher = new GSCommentDetailClosure19(this);

    /**
     * Builds an embeddable instance. Unlike goWithActivity it leaves out KEY_POI_ISACTVITY, so
     * isSingleActvity stays false.
     */
    public static GSCommentDetail newInstance(int poiId, String poiName,
                                              String address, int poitype, String poiSource, String poiCode,
                                              int globle, String ruletitle, String ruleurl) {
        GSCommentDetail fragment = new GSCommentDetail();
        Bundle args = new Bundle();
        args.putInt(KEY_POI_ID, poiId);
        args.putString(KEY_POI_NAME, poiName);
        args.putString(KEY_POI_ADDR, address);
        args.putInt(KEY_POI_TYPE, poitype);
        args.putString(KEY_POI_SOURCE, poiSource);
        args.putString(KEY_POI_CODE, poiCode);
        args.putInt(KEY_POI_GLOBLE, globle);
        args.putString(KEY_CMT_RULETITLE, ruletitle);
        args.putString(KEY_CMT_RULEURL, ruleurl);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the form in its own GSGenericFragmentActivity and marks it as single-activity through
     * KEY_POI_ISACTVITY.
     */
    public static void goWithActivity(Activity activity, int poiId, String poiName, String address, int poitype, String poiSource, String poiCode, int globle, String ruletitle, String ruleurl) {
        Bundle args = new Bundle();
        args.putInt(KEY_POI_ID, poiId);
        args.putString(KEY_POI_NAME, poiName);
        args.putString(KEY_POI_ADDR, address);
        args.putInt(KEY_POI_TYPE, poitype);
        args.putString(KEY_POI_SOURCE, poiSource);
        args.putString(KEY_POI_CODE, poiCode);
        args.putInt(KEY_POI_GLOBLE, globle);
        args.putBoolean(KEY_POI_ISACTVITY, true);
        args.putString(KEY_CMT_RULETITLE, ruletitle);
        args.putString(KEY_CMT_RULEURL, ruleurl);
        GSGenericFragmentActivity.launchFragment(activity, GSCommentDetail.class, args);
    }

    /**
     * Flight overload. The extra aircode and flight number make onCreate append the flight number
     * to mZcode and switch PageCode to the flight variant.
     */
    public static void goWithActivity(Activity activity, int poiId, String poiName, String address, int poitype, String poiSource, String poiCode, int globle, String ruletitle, String ruleurl, String aircode, String flightNo2) {
        Bundle args = new Bundle();
        args.putInt(KEY_POI_ID, poiId);
        args.putString(KEY_POI_NAME, poiName);
        args.putString(KEY_POI_ADDR, address);
        args.putInt(KEY_POI_TYPE, poitype);
        args.putString(KEY_POI_SOURCE, poiSource);
        args.putString(KEY_POI_CODE, poiCode);
        args.putInt(KEY_POI_GLOBLE, globle);
        args.putBoolean(KEY_POI_ISACTVITY, true);
        args.putString(KEY_CMT_RULETITLE, ruletitle);
        args.putString(KEY_CMT_RULEURL, ruleurl);
        args.putString(KEY_AIR_CODE, aircode);
        args.putString(KEY_FLIGHT_NO, flightNo2);
        GSGenericFragmentActivity.launchFragment(activity, GSCommentDetail.class, args);
    }

    /**
     * Shows a loading dialog on the calling fragment and asks the server whether a comment may be
     * written. The request carries the mapped comment type and name and address joined by ";".
     * GSCommentDetailClosure handles the reply with the caller's original poiType.
     */
    public static void goWithCheck(final GSBaseFragment callBack, final int poiId, final int poiType, final String poiAddress, final String poiName, final int globle) {

        DistrictLinkedSender sender = DestinationSender.getLinkedSender();
        callBack.showProcessView(false, "", false, false, "加载点评中...", null);
        sender.sendDistrictCommentValid(new GSCommentDetailClosure(callBack, poiType, poiAddress, poiName, globle),
                poiId, changeType(poiType), globle, poiName + ";" + poiAddress);
    }

    /**
     * Maps a suggest-resource type to its comment type through the PoiType enum, the same lookup
     * init uses for cases 10 and 13 to 15.
     */
    static int changeType(int poiType) {
        return PoiType.getBySuggestResourceType(poiType).cmtType;
    }

    /**
     * Must run after onCreateView has bound every widget, since each branch touches views such as
     * price_layout and the sub-label texts.
     */
    void init(int poitype) {
        // Measures the comment box, then overwrites the y value with the fixed 150 whatever the
        // measured position was.
        xy = getLocation(commentContext);
        xy[1] = 150;
        poi_name.setText(poiName);
        poi_where.setText(poiAddress);
        isChecksub = true;
        // Hidden by default. Only the flight case shows it again.
        hblayout.setVisibility(View.GONE);
        // Each case sets the comment-type poiType and, where given, bizType. Cases 10 and 13 to 15
        // and the default leave bizType unchanged, and case 1 keeps the layout's default
        // sub-labels.
        switch (poitype) {
            case 1:// 景区
                bizType = 11;

                poiType = 0;

                break;
            // Codes 0 and 9 share this branch. It shows the price row and its divider and watches
            // price input with GSCommentDetailClosure2.
            case 0:// 餐厅
            case 9:
                bizType = 12;
                poiType = 3;
                price_layout.setVisibility(View.VISIBLE);
                cellDivider.setVisibility(View.VISIBLE);
                sub1_txt.setText("口味");
                sub2_txt.setText("环境");
                sub3_txt.setText("服务");
                price_txt.addTextChangedListener(new GSCommentDetailClosure2(this));
                break;
            case 5: // 购物
                poiType = 1;
                bizType = 13;
                sub1_txt.setText("商品");
                sub2_txt.setText("环境");
                sub3_txt.setText("服务");
                break;
            default:
                break;
            // default sits before case 8, but every case ends in break, so the order of cases does
            // not change which one runs.
            case 8: {
                poiType = 2;
                bizType = 18;
                break;
            }
            // Flight branch. It relabels all five sub-ratings, loads the airline logo keyed by
            // aircode, and hides the photo hint and gift icon.
            case 20:
                poiType = 10;
                sub1_txt.setText("空乘服务");
                sub2_txt.setText("起降感受");
                sub3_txt.setText("座椅感受");
                sub4_txt.setText("机上餐饮");
                sub5_txt.setText("影音娱乐");
                flight_icon.setVisibility(View.VISIBLE);
                ImageLoaderHelper.displaySmallImage(flight_icon, String.format("http://img.example/flight_intl/airline_logo/32/%s.png", aircode));
                hblayout.setVisibility(View.VISIBLE);
                picUploadHint.setVisibility(View.GONE);
                iv_gift.setVisibility(View.GONE);
                bizType = 105;
                break;
            // Case 10 falls through into 13 to 15, and all four share the PoiType mapping.
            case 10:

            case 13:
            case 14:
            case 15:
                poiType = PoiType.getBySuggestResourceType(poitype).cmtType;

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets the host window to resize when the keyboard opens, so the layout shrinks above it
        // instead of being covered.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        super.onCreate(savedInstanceState);
        PageCode = "comments_write";
        Bundle args = getArguments();
        // With no arguments every field keeps its default: poiId 0, empty source and code, and no
        // draft.
        if (args != null) {
            poiId = args.getInt(KEY_POI_ID);

            for (GSCommentModel model : GSCommentModel.getExistedComments()) {

                if (model.getPoiID() == poiId) {
                    cachedModel = model;
                }

            }
            poiName = args.getString(KEY_POI_NAME);
            poiType = args.getInt(KEY_POI_TYPE);
            poiAddress = args.getString(KEY_POI_ADDR);
            mSource = args.getString(KEY_POI_SOURCE);
            mZcode = args.getString(KEY_POI_CODE);
            g_poiId = args.getInt(KEY_POI_GLOBLE);
            mRuleTitle = args.getString(KEY_CMT_RULETITLE);
            mRuleUrl = args.getString(KEY_CMT_RULEURL);
            // Any value stored under this key, true or false, marks the fragment as running in its
            // own activity.
            if (args.containsKey(KEY_POI_ISACTVITY)) {
                isSingleActvity = true;
            }

            // The flight number is appended with a bar separator; for example, code "Z1" with
            // flight "F100" gives mZcode "Z1|F100".
            if (args.containsKey(KEY_AIR_CODE) && args.containsKey(KEY_FLIGHT_NO)) {
                aircode = args.getString(KEY_AIR_CODE);
                flightno = args.getString(KEY_FLIGHT_NO);
                mZcode = mZcode + "|" + flightno;
                PageCode = "flightcomments_write";
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the root layout's own layout parameters are not resolved
        // against a container.
        View v = inflater.inflate(R.layout.dest_gs_comment_detail_layout, null);

        ratingBar_master = (RatingBar) v.findViewById(R.id.ratingBar_master);
        ratingBar_sub1 = (RatingBar) v.findViewById(R.id.ratingBar_sub1);
        ratingBar_sub2 = (RatingBar) v.findViewById(R.id.ratingBar_sub2);
        ratingBar_sub3 = (RatingBar) v.findViewById(R.id.ratingBar_sub3);
        ratingBar_sub4 = (RatingBar) v.findViewById(R.id.ratingBar_sub4);
        ratingBar_sub5 = (RatingBar) v.findViewById(R.id.ratingBar_sub5);
        more_layout = (LinearLayout) v.findViewById(R.id.more_layout);
        hblayout = (LinearLayout) v.findViewById(R.id.hblayout);
        comment_detail = (LinearLayout) v.findViewById(R.id.mycommunity_vercial_scroll);
        btn_act = (Button) v.findViewById(R.id.btn_act);
        btn_done = (Button) v.findViewById(R.id.btn_done);
        takePic = (RelativeLayout) v.findViewById(R.id.take_pic);
        price_layout = (RelativeLayout) v.findViewById(R.id.price_layout);
        cellDivider = v.findViewById(R.id.list_cell_divider);
        detail_body = (CtripVercialScrollView) v.findViewById(R.id.detail_body);
        comment_done = (LinearLayout) v.findViewById(R.id.comment_done);
        commentContext = (EditText) v.findViewById(R.id.et_context);
        // Uses the caller's type code, since init has not run yet. Codes without a case keep the
        // layout's default hint.
        switch (poiType) {
            case 0:
                commentContext.setHint("这里口味好吗？环境如何？服务满意吗？大家都期待你的点评~");
                break;
            case 1:
                commentContext.setHint("这里值得去吗？有什么亮点？大家都期待你的点评~");
                break;
            case 5:
                commentContext.setHint("这里商品齐全吗？价格如何？服务满意吗？大家都期待你的点评~");
                break;
            case 20:// 航班
                commentContext.setHint("空姐空少服务如何？座位舒适吗？飞机餐怎样？大家都期待你的点评~");
                break;
            default:
                break;
        }
        flight_icon = (ImageView) v.findViewById(R.id.flight_icon);
        commentContext.addTextChangedListener(mTextWatcher);
        price_txt = (EditText) v.findViewById(R.id.price_txt);
        commentGradeMaster = (TextView) v.findViewById(R.id.tv_comment_grade_master);// 总的评分
        commentGradeSub1 = (TextView) v.findViewById(R.id.tv_comment_grade_sub1);// 分项评分
        commentGradeSub2 = (TextView) v.findViewById(R.id.tv_comment_grade_sub2);
        commentGradeSub3 = (TextView) v.findViewById(R.id.tv_comment_grade_sub3);
        commentGradeSub4 = (TextView) v.findViewById(R.id.tv_comment_grade_sub4);
        commentGradeSub5 = (TextView) v.findViewById(R.id.tv_comment_grade_sub5);
        picUploadHint = (TextView) v.findViewById(R.id.txt_upload_hint);
        donepic_txt = (TextView) v.findViewById(R.id.donepic_txt);
        mTitleView = (CtripTitleView) v.findViewById(R.id.dest_title);
        mphotos = (HorizontalListView) v.findViewById(R.id.photos_gv);
        poi_name = (TextView) v.findViewById(R.id.poi_name);
        poi_where = (TextView) v.findViewById(R.id.poi_where);
        sub1_txt = (TextView) v.findViewById(R.id.sub1_txt);
        sub2_txt = (TextView) v.findViewById(R.id.sub2_txt);
        sub3_txt = (TextView) v.findViewById(R.id.sub3_txt);
        sub4_txt = (TextView) v.findViewById(R.id.sub4_txt);
        sub5_txt = (TextView) v.findViewById(R.id.sub5_txt);
        et_size = (TextView) v.findViewById(R.id.et_size);
        takepoto = (Button) v.findViewById(R.id.takepoto); // 添加评论照片
        iv_gift = (ImageView) v.findViewById(R.id.iv_gift);
        takepoto.setOnClickListener(this);
        ratingBar_master.setOnRatingBarChangeListener(ratinglistener);
        ratingBar_sub1.setOnRatingBarChangeListener(ratinglistener);
        ratingBar_sub2.setOnRatingBarChangeListener(ratinglistener);
        ratingBar_sub3.setOnRatingBarChangeListener(ratinglistener);
        ratingBar_sub4.setOnRatingBarChangeListener(ratinglistener);
        ratingBar_sub5.setOnRatingBarChangeListener(ratinglistener);
        topicViewAdapter = new CommentPicAdapter(getActivity(), true);
        mphotos.setAdapter(topicViewAdapter);
        mTitleView.setOnTitleClickListener(titlelistener);
        mTitleView.setTitleButtonText("提交");
        mphotos.setOnItemClickListener(new GSCommentDetailClosure3(this));
        comment_detail.setOnTouchListener(new GSCommentDetailClosure4(this));
        // The add-photo button is sized to one adapter cell, and the gift icon to half a cell on
        // each side.
        ViewGroup.LayoutParams params = takepoto.getLayoutParams();
        params.height = topicViewAdapter.askcomputeItemSize();
        params.width = topicViewAdapter.askcomputeItemSize();

        takepoto.setLayoutParams(params);
        ViewGroup.LayoutParams iv_params = iv_gift.getLayoutParams();
        iv_params.height = topicViewAdapter.askcomputeItemSize() / 2;
        iv_params.width = topicViewAdapter.askcomputeItemSize() / 2;
        iv_gift.setLayoutParams(iv_params);

        ruleTitle = (TextView) v.findViewById(R.id.ruleTitle);

        // The rule link is shown only when both the title and the URL are non-empty; otherwise it
        // is hidden and its click handler removed.
        if (!StringUtil.emptyOrNull(mRuleTitle) && !StringUtil.emptyOrNull(mRuleUrl)) {
            ruleTitle.setText(mRuleTitle);
            ruleTitle.setVisibility(View.VISIBLE);
            ruleTitle.setOnClickListener(new GSCommentDetailClosure5(this));

        } else {
            ruleTitle.setVisibility(View.GONE);
            ruleTitle.setOnClickListener(null);
        }
        init(poiType);
        // Restores the draft's photos, text, ratings and price. setRating and setText notify the
        // rating listener and the text watcher, so labels and counters update as if the user had
        // typed.
        if (cachedModel != null) {

            pics.addAll(GSCommentModel.convert(cachedModel.getUrls(), ImageInfo.class));
            topicViewAdapter.addAll(pics);
            if (cachedModel.getUrls().size() != 0) {
                picUploadHint.setVisibility(View.GONE);
            }
            commentContext.setText(cachedModel.getContent());

            ratingBar_master.setRating(cachedModel.getRattingMain());
            ratingBar_sub1.setRating(cachedModel.getRattingOne());
            ratingBar_sub2.setRating(cachedModel.getRattingTwo());
            ratingBar_sub3.setRating(cachedModel.getRattingThree());
            ratingBar_sub4.setRating(cachedModel.getRattingFour());
            ratingBar_sub5.setRating(cachedModel.getRattingFive());
            price_txt.setText(cachedModel.getPrice());
        }
        return v;
    }

    /**
     * For an EditText, returns true when the event lies outside a box from 0,0 to the view's width
     * and height, so the event coordinates must be relative to the view. Points on an edge count
     * as outside. For example, a 300×100 box with an event at 350,50 gives true. Views other than
     * EditText always give false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int left = leftTop[0];
            int right = left + v.getWidth();
            if ((event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom)) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;

            }
        }
        return false;
    }

    /**
     * Truncates the rating and shows the matching label. 0 gets the prompt in the yellow style,
     * and 1 to 5 get grey labels. For example, 3.5 becomes 3 and shows the third label, while
     * values outside 0 to 5 leave the text unchanged.
     */
    void swichRaring(float rating, TextView txt) {
        switch ((int) rating) {
            case 0:
                txt.setText("点击来评分");
                txt.setTextAppearance(getActivity(), R.style.dest_dark_text26_yellow_color_align_center_v3);

                break;
            case 1:
                txt.setText("很差");
                txt.setTextAppearance(getActivity(), R.style.dest_grey_text26_align_right);

                break;
            case 2:
                txt.setText("差");
                txt.setTextAppearance(getActivity(), R.style.dest_grey_text26_align_right);

                break;
            case 3:
                txt.setText("一般");
                txt.setTextAppearance(getActivity(), R.style.dest_grey_text26_align_right);

                break;
            case 4:
                txt.setText("好");
                txt.setTextAppearance(getActivity(), R.style.dest_grey_text26_align_right);

                break;
            case 5:
                txt.setText("很好");
                txt.setTextAppearance(getActivity(), R.style.dest_grey_text26_align_right);

                break;
        }
    }

    /**
     * Returns true to keep the page open and false to let back proceed.
     */
    @Override
    public boolean onBack() {
        if (isSubmit) {
            return false;
        } else {
            isback = true;
            star = (int) ratingBar_master.getRating();
            // The page closes directly only when the master rating is 0, the trimmed text is empty
            // and there are no photos. Anything else brings up the save-draft dialog, whose
            // confirm action GSCommentDetailClosure6 handles.
            if (star == 0
                    & StringUtil.emptyOrNull(commentContext.getText().toString()
                    .trim())
                    && (mphotos == null || mphotos.getCount() == 0)) {


                hideInputMethodWindows(commentContext);
                isback = true;
            } else {
                isback = false;
                DialogHelper.showDialog(getActivity(), "确定保存草稿后离开吗？", "确定离开", "留在本页", new GSCommentDetailClosure6(this), null);

            }

            if (isback) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // Asks the image chooser for at most 10 minus the current photo count.
        // GSCommentDetailClosure10 receives the picked images.
        if (id == R.id.takepoto) {// 添加照片
            TraceUtil.logTrace("c_photo");
            MultiAlbumImageChooser.chooseImages(getActivity(), new GSCommentDetailClosure10(this), 10 - topicViewAdapter.getCount());
        }
    }

    /**
     * Recomputes all submission fields from the widgets each time it runs, so repeated calls give
     * the same result. Returns true only when validation passes.
     */
    boolean checkAll() {
        star = (int) ratingBar_master.getRating();
        // A sub-rating left at 0 falls back to the master rating; for example, master 4, sub1 0
        // and sub2 2 give subStar1 4 and subStar2 2.
        subStar1 = ((int) ratingBar_sub1.getRating()) == 0 ? star
                : (int) ratingBar_sub1.getRating();
        subStar2 = ((int) ratingBar_sub2.getRating()) == 0 ? star
                : (int) ratingBar_sub2.getRating();
        subStar3 = ((int) ratingBar_sub3.getRating()) == 0 ? star
                : (int) ratingBar_sub3.getRating();

        subStar4 = ((int) ratingBar_sub4.getRating()) == 0 ? star
                : (int) ratingBar_sub4.getRating();
        subStar5 = ((int) ratingBar_sub5.getRating()) == 0 ? star
                : (int) ratingBar_sub5.getRating();

        playType = selectTypeIndex;
        if (selectDateIndex > -1) {
            playDate = getDate()[selectDateIndex];
        } else
            playDate = "";
        playTime = "";
        cost = price_txt.getText().toString();
        playTimeUnit = 2;
        // Checks run in order: master rating, then presence of text, then length between 20 and
        // 1000 characters. The check reads the commentContent field, not the EditText, so that
        // field must already hold the text. The first failing check shows its toast.
        boolean checked = false;
        if (star == 0) {
            Toast.makeText(getActivity(),
                    "请填写所有必填信息以完成点评", Toast.LENGTH_SHORT).show();
        } else if (StringUtil.emptyOrNull(commentContent)) {
            Toast.makeText(getActivity(),
                    "请填写所有必填信息以完成点评", Toast.LENGTH_SHORT).show();
        } else if (commentContent.length() < 20) {
            Toast.makeText(getActivity(), "点评内容至少要写20个字", Toast.LENGTH_SHORT)
                    .show();
        } else if (commentContent.length() > 1000) {
            Toast.makeText(getActivity(), "点评内容最多写1000字", Toast.LENGTH_SHORT)
                    .show();
        } else {
            checked = true;
            // Strips the year and month characters from a "yyyy年MM月" entry and appends "01",
            // giving yyyyMM01.
            if (!StringUtil.emptyOrNull(playDate)) {

                playDate = playDate.replace("年", "");
                playDate = playDate.replace("月", "");
                playDate = playDate + "01";
            }
            // Applied only on success, so -1 becomes 0 and index 2 becomes 3.
            playType = playType + 1;
        }
        return checked;

    }

    private void checkInputAndSubmit() {

        // Message 0 goes to GSCommentDetailClosure18 before the request. pictrueList stays null if
        // no photo upload succeeded.
        ProcessHandler.sendEmptyMessage(0);

        if (g_poiId > 0) {
            mSource = "selected";
        }
        DestinationSender.getLinkedSender().addDistrictPoiComment(new GSCommentDetailClosure11(this), poiId, poiType, star, subStar1, subStar2, subStar3, subStar4, subStar5, playType, playDate, playTime, playTimeUnit, cost, commentContent, pictrueList, mSource, mZcode, g_poiId);

    }

    public void CommentDone(String actUrl, int code, int nextType,
                            String title, String scoreMsg, String subTitle, ArrayList<CommentPoiItemModel> poilist, ArrayList<FlightModelModel> flightCmtList) {

        // Set first for the general or flight result. The code 0 or 1 branch below then replaces
        // it, so for those codes the flight value does not remain.
        PageCode = "results_comments";
        if (poiType == 10) {
            PageCode = "flightcomments_finish";
        }
        ImageView iv = (ImageView) comment_done.findViewById(R.id.ic_result);
        ListView flightcmt_lv = (ListView) comment_done.findViewById(R.id.flightcmt_lv);
        TextView title_txt = (TextView) comment_done.findViewById(R.id.txt_result);
        TextView scoreMsg_txt = (TextView) comment_done.findViewById(R.id.txt_subtxt1);
        TextView subTitle_txt = (TextView) comment_done.findViewById(R.id.txt_subtxt2);
        LinearLayout poiLayout = (LinearLayout) comment_done.findViewById(R.id.poiLayout);
        LinearLayout flightLayout = (LinearLayout) comment_done.findViewById(R.id.flightLayout);
        LinearLayout header = (LinearLayout) comment_done.findViewById(R.id.header);
        View headerline = (View) comment_done.findViewById(R.id.headerline);
        // Flight results use the flight list and a green header. Without actUrl the action button
        // and header line are hidden, and the flight list is hidden when empty. Both lists are
        // dereferenced, so neither may be null.
        if (poiType == 10) {
            flightLayout.setVisibility(View.VISIBLE);
            poiLayout.setVisibility(View.GONE);
            header.setBackgroundResource(R.color.dest_green);

            if (StringUtil.emptyOrNull(actUrl)) {
                btn_act.setVisibility(View.GONE);
                headerline.setVisibility(View.GONE);
            }
            btn_done.setBackgroundResource(R.drawable.dest_btn_dest_pic_submit_selector);
            btn_done.setTextColor(0xffffffff);

            header.setPadding(0, 0, 0, DeviceInfoUtil.getPixelFromDip(30.0F));
            if (flightCmtList.size() == 0) {
                flightLayout.setVisibility(View.GONE);
            }
        } else {
            header.setBackgroundResource(R.color.dest_c_14ab83);

            flightLayout.setVisibility(View.GONE);
            if (poilist.size() > 0) {
                poiLayout.setVisibility(View.VISIBLE);
            } else {
                poiLayout.setVisibility(View.GONE);
            }
        }

        // The flight adapter and the point panel are always attached. Visibility alone decides
        // which list the user sees.
        flightcmt_lv.setAdapter(new GSFightCmtAdapter(getActivity(), flightCmtList));


        GSGeneralPanel panel = (GSGeneralPanel) comment_done
                .findViewById(R.id.poilist);
        // Fills the suggested-places panel from poilist, with each row built through
        // GSCommentDetailClosure12 and the dest_gs_cmt_poiitem layout.
        panel.setGeometryParams(0, 0, 25, 20, 15, 15, 0, 0, 2, 0.0f)
                .setTitles("", "")
                .setItemLayoutResource(
                        R.layout.dest_gs_cmt_poiitem)
                .setHelper(new GSCommentDetailClosure12(this))
                .setData(GSGeneralPanel.toObjectList(poilist)).beginToWork();

        // Code 0 shows the finished icon and code 1 the under-review icon. Any other code keeps
        // the layout's default icon.
        if (code == 0) {
            PageCode = "comments_write_succeed";

            iv.setImageResource(R.drawable.dest_icon_drag_poi_finish);
        } else if (code == 1) {
            PageCode = "comments_write_review";
            iv.setImageResource(R.drawable.dest_icon_drag_poi_check);

        }
        title_txt.setText(title);
        if (!StringUtil.emptyOrNull(scoreMsg)) {
            scoreMsg_txt.setVisibility(View.VISIBLE);
            scoreMsg_txt.setText(scoreMsg);
        } else {
            scoreMsg_txt.setVisibility(View.GONE);
        }
        if (!StringUtil.emptyOrNull(subTitle)) {
            subTitle_txt.setVisibility(View.VISIBLE);
            subTitle_txt.setText(subTitle);
        } else {
            subTitle_txt.setVisibility(View.GONE);
        }
        subTitle_txt.setOnClickListener(new GSCommentDetailClosure13(this, actUrl));
        btn_act.setOnClickListener(new GSCommentDetailClosure14(this));
        btn_done.setOnClickListener(new GSCommentDetailClosure15(this, nextType));
        // The title button now leads to the user's comments through GSCommentDetailClosure16,
        // replacing the submit action.
        mTitleView.setTitleButtonText("我的点评");
        mTitleView.setOnTitleClickListener(new GSCommentDetailClosure16(this));
        // Swaps the form for the result panel inside the same fragment.
        detail_body.setVisibility(View.GONE);
        comment_done.setVisibility(View.VISIBLE);

    }

    /**
     * Builds the share text from poiName and the submitted star, and the link by formatting
     * COMMENT_SHARE_URL with sid, uid and showApp. The first share body is cut to 15 characters,
     * and the second to 50 characters followed by ">>>>> " and the link. Any exception, such as a
     * null commentContent, ends in a toast.
     */
    final void shareActUI(int sid, int uid, int showApp) {
        try {
            String title = "我给" + poiName + "打了" + star + "分，快来看看吧！";
            String shareUrl = String.format(GSH5Url.COMMENT_SHARE_URL, String.valueOf(sid), uid, String.valueOf(showApp));
            shareContent(title, omitString(commentContent, 15), omitString(commentContent, 50) + ">>>>> " + shareUrl, shareUrl,
                    "http://pages.example/destination/destination/logo02.png\n");
        } catch (Exception e) {
            Toast.makeText(getActivity(), "无法分享", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    private String omitString(String content, int lengthMax) {

        // Appends "..." only when text is cut; for example, a 17-character string with max 15
        // becomes its first 15 characters plus "...". A null content throws.
        String result = content.length() > lengthMax ? content.substring(0, lengthMax) + "..." : content;
        return result;
    }

    /**
     * Packs the texts and image into a ShareInfoModel and hands it to GSCommonShareHelper, which
     * runs the share.
     */
    private void shareContent(String title, String weixinContent, String weiboContent, String url, String imgUrl) {
        ShareInfoModel info = new ShareInfoModel();
        info.imgUrl = imgUrl;
        info.title = title;
        info.shareUrl = url;

        info.weixinShareContent = weixinContent;
        info.sinaWeiboShareContent = weiboContent;

        GSCommonShareHelper helper = new GSCommonShareHelper(getActivity(), info);
        helper.doShare();
    }

    /**
     * currentShowView must be set before the dialog is shown, because CtripDialogManager calls
     * back getCustomerView to fetch it. The view fills the width, wraps its height and is centred.
     */
    private void addChildDialogView(View view, String tag) {
        this.currentShowView = view;
        if (currentShowView != null) {
            ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            currentShowView.setLayoutParams(params);
        }

        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.CUSTOMER, tag);
        builder.setTag(tag);
        CtripDialogExchangeModel model = builder.creat();

        CtripDialogManager.showDialogFragment(getFragmentManager(), model,
                GSCommentDetail.this, (CtripBaseActivityV2) getActivity());

    }

    View currentShowView;

    /**
     * Returns whatever view addChildDialogView stored last, whatever tag is asked for.
     */
    public View getCustomerView(String tag) {
        return currentShowView;
    }

    /**
     * Returns 36 month labels, newest first: the current month, then 35 earlier ones. Each is
     * formatted as yyyy-MM, the dash is replaced with 年 and 月 is appended. Calendar.add carries
     * across year boundaries, so January steps back to December of the previous year.
     */
    String[] getDate() {
        String[] array = new String[36];
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        array[0] = sdf.format(date).replace("-", "年") + "月";
        for (int i = 1; i < array.length; i++) {
            calendar.add(Calendar.MONTH, -1);
            date = calendar.getTime();
            array[i] = sdf.format(date).replace("-", "年") + "月";
        }
        return array;
    }

    /**
     * The order sets the indices stored in selectTypeIndex, which checkAll sends offset by one.
     */
    String[] getPlayType() {
        return new String[]{"情侣出游", "家庭亲子", "朋友旅行", "商务旅行",
                "单身旅行"};
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        // Ignores cancelled results. Only REQUEST_PIC_MANAGE replaces the photo list, but any OK
        // result refreshes the add-photo controls.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PIC_MANAGE) {
                frompicview(data);
            }
            refreshAdapter();
        }

    }

    /**
     * Reads the count from the list's adapter. At 10 or more photos the add button hides, and with
     * none the gift icon and add button show.
     */
    private void refreshAdapter() {
        int count = mphotos.getAdapter().getCount();

        if (count > 0) {
            mphotos.setVisibility(View.VISIBLE);

            iv_gift.setVisibility(View.GONE);
            if (count >= 10) {
                takepoto.setVisibility(View.GONE);
            } else {
                takepoto.setVisibility(View.VISIBLE);
            }

        } else {

            iv_gift.setVisibility(View.VISIBLE);
            takepoto.setVisibility(View.VISIBLE);
        }
        topicViewAdapter.notifyDataSetChanged();
    }

    /**
     * 根据前面获取最多携带的pic数量
     */
    int lastsize() {
        // Remaining photo slots out of 10, which can be negative. Shows a toast when none remain.
        int last = 10 - topicViewAdapter.getCount();
        if (last <= 0) {
            Toast.makeText(getActivity(), "最多只能添加10张图片", Toast.LENGTH_SHORT).show();
        }
        return last;
    }

    /**
     * Copies the adapter's current items into pics, clears the adapter, then appends at most
     * `last` images from list and reloads the adapter with the combined list.
     */
    void frompiclist(ArrayList<ImageInfo> list) {
        pics.clear();
        int count = topicViewAdapter.getCount();
        for (int i = 0; i < count; i++) {
            pics.add(topicViewAdapter.getItem(i));
        }
        topicViewAdapter.clear();
        int last = lastsize();
        if (lastsize() > 0) {
            if (list != null && list.size() > 0) {
                picUploadHint.setVisibility(View.GONE);
            } else {
                picUploadHint.setVisibility(View.VISIBLE);
            }
            int lastcount = 0;
            for (ImageInfo i : list) {
                if (lastcount == last)
                    break;
                lastcount++;
                pics.add(i);
            }
            topicViewAdapter.addAll(pics);
            refreshAdapter();
        }

    }

    /**
     * Replaces the whole photo list with the "piclist" extra from the viewer. Each entry is
     * rebuilt with only its allPath, so ids and thumbnails are not carried over.
     */
    @SuppressWarnings("unchecked")
    void frompicview(Intent data) {
        pics.clear();
        topicViewAdapter.clear();
        ArrayList<ImageInfo> list = (ArrayList<ImageInfo>) data
                .getSerializableExtra("piclist");
        if (list != null && list.size() > 0) {
            picUploadHint.setVisibility(View.GONE);
        } else {
            picUploadHint.setVisibility(View.VISIBLE);
        }
        for (ImageInfo image : list) {
            ImageInfo model = new ImageInfo();
            ImageInfo clone = model;
            clone.allPath = image.allPath;
            pics.add(clone);
        }
        topicViewAdapter.addAll(pics);
    }

    Handler ProcessHandler = new GSCommentDetailClosure18(this);

    @Override
    public void removeProcessView() {

        if (ctripProcessDialogFragment != null)
            ctripProcessDialogFragment.dismiss();
        ctripProcessDialogFragment = null;
    }

    /**
     * Updates the dialog's text when its view exists. Otherwise it posts message 0 to
     * ProcessHandler.
     */
    public void updataProcessText(String txt) {
        if (ctripProcessDialogFragment.getView() != null) {
            TextView tvtxt = (TextView) ctripProcessDialogFragment.getView()
                    .findViewById(R.id.tv_custom_progress_dialog_content_txt);
            tvtxt.setText(txt);
        } else {
            ProcessHandler.sendEmptyMessage(0);
        }

    }

    /**
     * Creates and adds the dialog only once. Later calls only change the text and ignore the other
     * arguments. commitAllowingStateLoss avoids an exception when the host state is already saved.
     */
    @Override
    public void showProcessView(boolean isCancleable, String bussinessCode,
                                boolean cancancleBussiness, boolean isSpaceable, String txt,
                                View.OnClickListener listener) {
        if (ctripProcessDialogFragment == null) {
            //进度条

            ctripProcessDialogFragment = new CtripProcessDialogFragment();
            ctripProcessDialogFragment.setContentTxt(txt);
            ctripProcessDialogFragment.setSpaceable(isSpaceable);
            ctripProcessDialogFragment.setCancleable(isCancleable);
            ctripProcessDialogFragment
                    .setBussinessCancelable(cancancleBussiness);
            ctripProcessDialogFragment.setmBussinessCode(bussinessCode);
            if (listener != null)
                ctripProcessDialogFragment.setSingleClickListener(listener);
            FragmentTransaction transaction = getFragmentManager()
                    .beginTransaction();
            transaction.add(ctripProcessDialogFragment, "CtripProcessDialog");
            transaction.commitAllowingStateLoss();

        } else {
            updataProcessText(txt);

        }

    }

    /**
     * A call with index equal to the photo count ends the upload phase and submits. With no
     * photos, uploadpics(0) submits at once, and with two, indices 0 and 1 upload and index 2
     * submits. GSCommentDetailClosure17 handles each upload reply.
     */
    public void uploadpics(int index) {// 后台上传
        if ((topicViewAdapter.getCount()) == index) {
            picindex = 0;
            checkInputAndSubmit();

            return;
        }

        DestinationSender.getJournalSender().uploadDistrictJournalImg(new GSCommentDetailClosure17(this), "comment", "2",
                "00000000-0000-0000-0000-000000000000", "xxx", "1", "2",
                topicViewAdapter.getItem(index).allPath, "2", String.valueOf(latitude),
                String.valueOf(longitude), "");
    }

    /**
     * Appends an entry holding the image's id, thumbnail path and full path. The list is created
     * on first use and reused on later calls, and picModel keeps the most recent entry.
     */
    void uploadImageSucess(ImageInfo model, int index, String uuid) {

        if (pictrueList == null) {
            pictrueList = new ArrayList<DistrictPictrueItemModel>();
        }

        picModel = new DistrictPictrueItemModel();
        picModel.pictureId = model.id;
        picModel.tinyPictrueUrl = model.thumbPath;
        picModel.pictrueUrl = model.allPath;

        pictrueList.add(picModel);

    }


    /**
     * Returns x, y, width and height. The size comes from measuring with UNSPECIFIED specs, so it
     * is the view's wanted size rather than its laid-out size, and the call replaces the view's
     * measured size until the next layout.
     */
    public int[] getLocation(View v) {
        int[] loc = new int[4];
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        loc[0] = location[0];
        loc[1] = location[1];
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        loc[2] = v.getMeasuredWidth();
        loc[3] = v.getMeasuredHeight();
        return loc;
    }
}
