/*
 * Drives a review form for one place: it reads its arguments and any saved draft, fills ratings,
 * text, price, dish picks and photos, and on the title button checks the input, uploads the photos
 * one after another, submits the review and opens a done page. onAttach must run before onCreate,
 * and onCreate before onCreateView, because each uses fields the earlier one sets. The adapter
 * topicViewAdapter holds the photos, and commentContent holds the trimmed text kept by a text
 * watcher. pictureList is built from the upload results and sent with the review. ProcessHandler
 * and the progress dialog report each stage, and backing out can store the form as a draft.
 */
package ctrip.android.destination.view.comment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.destination.R;

import ctrip.business.viewmodel.ResponseModel;
import ctrip.android.basebusiness.ui.text.CtripTitleView;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictPoiCommentAddResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroyInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroySubInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.android.destination.sender.destination.core.DataEvent;
import ctrip.android.destination.sender.destination.inter.ModuleManager;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.comment.models.GSCommentModel;
import ctrip.android.destination.view.comment.models.GSOldCommentModel;
import ctrip.android.destination.view.comment.models.TextLengthModel;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.bigpicture.ImageInfo;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.detail.ImagesRecyclerAdapter;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.DialogHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripProcessDialogFragmentV2;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.business.pic.picupload.CtripFileUploader;
import ctrip.business.pic.picupload.ImagePicker;
import ctrip.business.pic.picupload.ImagePickerCallback;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * ProcessHandler is an anonymous Handler that refers to this fragment, and the annotation silences
 * the lint warning about that.
 */
@SuppressLint("HandlerLeak")
public class GSCommentDetailFragment extends GSBaseFragment implements
		OnClickListener {

	protected int destId;
	/**
	 * -1 means no quick score was passed. Any other value replaces the master rating when the view
	 * is built from a new-format draft or from no draft.
	 */
	protected int fastScore = -1;// 点评快评的样式
	protected int poiId;
	protected String poiName;
	protected String poiAddress;
	protected int poiType;
	protected int bizType;
	/**
	 * Static, so every instance shares one value and each onCreate with arguments overwrites it.
	 * It goes into drafts and into the submit call.
	 */
	protected static int g_poiId = 0;
	/**
	 * Both indexes are private and keep -1 in this class, so checkAll turns them into an empty
	 * playDate and, after its +1, a playType of 0.
	 */
	private int selectDateIndex = -1;
	private int selectTypeIndex = -1;
	protected String mRuleTitle;
	protected String mRuleUrl;
	/**
	 * Set by the mere presence of the key. It decides whether leaving after a draft save finishes
	 * the activity or only pops this fragment.
	 */
	private boolean isSingleActivity = false;
	private FragmentActivity mActivity;
	/**
	 * Results that come back with this code have their picture list read by fromPicView.
	 */
	private static final int REQUEST_PIC_MANAGE = 666;

	private String mSource = "";
	/**
	 * Holds the source code argument. For flights onCreate appends "|" and the flight number, so
	 * "abc" with flight "X1" becomes "abc|X1".
	 */
	private String mZcode = "";
	private String airCode = "";
	private String flightNo = "";
	private String flightClass = "";
	private String forderId = "";
	private ImageView flight_icon;
	/**
	 * Caps the photo count both for the picker request and for hiding the photo button in
	 * refreshView.
	 */
	private static int upPhotoMaxNumber = 15;
	private CtripTitleView mTitleView;
	private RelativeLayout price_layout;
	private RelativeLayout recommend_layout;
	private LinearLayout hblayout;
	private RatingBar ratingBar_master;
	private RatingBar ratingBar_sub1;
	private RatingBar ratingBar_sub2;
	private RatingBar ratingBar_sub3;
	private RatingBar ratingBar_sub4;
	private RatingBar ratingBar_sub5;
	private LinearLayout more_layout;
	private TextView commentGradeMaster, commentGradeSub1, commentGradeSub2, commentGradeSub3;
	private TextView commentGradeSub4, commentGradeSub5;
	private TextView poi_name;
	private TextView poi_where;
	private TextView sub1_txt;
	private TextView sub2_txt;
	private TextView sub3_txt;
	private TextView sub4_txt;
	private TextView sub5_txt;
	private TextView recommendText;
	private TextView advUrl, advDesc;
	private TextView ruleTitle;
	private TextView et_size, customer_rule_tv, img_rule_url_tv;
	private EditText price_txt;
	private EditText commentContext;
	private CheckBox checkBox;
	private RelativeLayout cmt_ad;
	private ImageView cmt_ad_banner;

	private RecyclerView mPhotos;
	private Button takePhoto;
	private LinearLayout comment_detail;

	/**
	 * The selected dishes, replaced as a whole by a draft restore or a chooser result, and sent
	 * with both the draft and the submit call.
	 */
	private ArrayList<CommentExtraCatagroySubInfoModel> recommendFoodsList = new ArrayList<CommentExtraCatagroySubInfoModel>();

	/**
	 * Starts empty and is handed to the adapter; after that the photos are read through
	 * topicViewAdapter.
	 */
	private ArrayList<ImageInfo> pics = new ArrayList<ImageInfo>();

	/**
	 * The draft for the same place id and converted type. The submit button also replaces it with
	 * the freshly saved model, so a successful submit deletes that model.
	 */
	private GSCommentModel cachedModel = null;

	/**
	 * Legacy draft, matched by place id only, and used only when no new-format draft was found.
	 */
	private GSOldCommentModel oldCachedModel = null;

	public int scratchCardHadCount = 0;
	public String scratchCardDesc = "";
	public String scratchCardRuleUrl = "";
	/**
	 * Location of the comment box. init sets its y to 150 and a master rating change sets it to
	 * 460.
	 */
	private int[] xy;

	/**
	 * After onCreate with arguments this is an empty list rather than null, and its first element
	 * drives the dish recommendation row.
	 */
	public ArrayList<CommentExtraCatagroyInfoModel> extraCategoryInfoList = new ArrayList<CommentExtraCatagroyInfoModel>();

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast assumes the host is a FragmentActivity. onCreate relies on this field, which it
		// can do because onAttach runs first.
		mActivity = (FragmentActivity) context;
	}

	@SuppressWarnings("unchecked")
	public void onCreate(Bundle savedInstanceState) {
		// Resize mode makes the window shrink when the keyboard opens instead of covering the
		// input fields.
		mActivity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		super.onCreate(savedInstanceState);
		TraceUtil.changePageCode("comments_write");
		Bundle bundle = this.getArguments();
		if (bundle != null) {
			initParam(bundle);
			// The loop does not break, so the last matching draft wins. It compares against
			// changeType of the incoming type because init has not yet remapped poiType.
			for (GSCommentModel model : GSCommentModel.getExistedComments()) {
				if (model.getPoiID() == poiId
						&& model.getPoiType() == GSCommentUtil
								.changeType(poiType)) {
					cachedModel = model;
				}
			}
			for (GSOldCommentModel model : GSOldCommentModel
					.getExistedComments()) {
				if (model.getPoiID() == poiId) {
					oldCachedModel = model;
				}
			}

			// A missing key yields null, which is replaced by an empty list so that init's size
			// check works.
			extraCategoryInfoList = (ArrayList<CommentExtraCatagroyInfoModel>) bundle
					.getSerializable(GSCommentUtil.KEY_EXTRA_CATAGROYINFO);
			if (extraCategoryInfoList == null) {
				extraCategoryInfoList = new ArrayList<CommentExtraCatagroyInfoModel>();
			}
			if (bundle.containsKey(GSCommentUtil.KEY_POI_IS_ACTIVITY)) {
				this.isSingleActivity = true;
			}

			// Flight mode needs both the airline code and the flight number; the flight class may
			// still be absent and then stays null.
			if (bundle.containsKey(GSCommentUtil.KEY_AIR_CODE)
					&& bundle.containsKey(GSCommentUtil.KEY_FLIGHT_NO)) {
				airCode = bundle.getString(GSCommentUtil.KEY_AIR_CODE);
				flightNo = bundle.getString(GSCommentUtil.KEY_FLIGHT_NO);
				flightClass = bundle.getString(GSCommentUtil.KEY_FLIGHT_CLASS);
				mZcode = mZcode + "|" + flightNo;
				TraceUtil.changePageCode("flightcomments_write");
			}

		}

	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.dest_gs_comment_detail_fragment,
				null);

		initViewParam(root);

		img_rule_url_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		customer_rule_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		// The banner replaces the ad block only when both the card URL and the rule URL are
		// non-empty. The banner shows the card image and opens the rule page when tapped.
		if (scratchCardRuleUrl != null && mRuleUrl != null && !scratchCardRuleUrl.equals("") && !mRuleUrl.equals("")) {
			cmt_ad.setVisibility(View.GONE);
			cmt_ad_banner.setVisibility(View.VISIBLE);
			ImageLoaderHelper.displayImage(cmt_ad_banner, scratchCardRuleUrl);
			cmt_ad_banner.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					GSH5Util.goByUrl(getActivity(), mRuleUrl, "");
				}
			});
		} else {
			cmt_ad.setVisibility(View.VISIBLE);
			cmt_ad_banner.setVisibility(View.GONE);
			cmt_ad_banner.setOnClickListener(null);
		}
		takePhoto.setOnClickListener(this);
		ratingBar_master.setOnRatingBarChangeListener(ratingListener);
		ratingBar_sub1.setOnRatingBarChangeListener(ratingListener);
		ratingBar_sub2.setOnRatingBarChangeListener(ratingListener);
		ratingBar_sub3.setOnRatingBarChangeListener(ratingListener);
		ratingBar_sub4.setOnRatingBarChangeListener(ratingListener);
		ratingBar_sub5.setOnRatingBarChangeListener(ratingListener);

		// In tag mode a tap opens the tag editor on the chosen photo, and otherwise the photo
		// viewer, which needs the list converted to its own ImageInfo class.
		ImagesRecyclerAdapter.OnItemClick mOnItemClick = new ImagesRecyclerAdapter.OnItemClick() {
			@Override
			public void onItemClick(int position) {

				if (topicViewAdapter.isTagMode()) {
					// 图片标签编辑
					TraceUtil.write("c_photo_edit");
					FoodChooseShowFragment.goWithActivity(
							GSCommentDetailFragment.this, position,
							(ArrayList<ImageInfo>) topicViewAdapter
									.getDataList(), extraCategoryInfoList);
				} else {
					GSCommentImageFragment.goWithActivity(
							GSCommentDetailFragment.this, position,
							GSCommentModel.convert(topicViewAdapter
									.getDataList(), ctrip.android.destination.view.common.pic.viewer.ImageInfo.class));
				}
			}
		};
		topicViewAdapter = new ImagesRecyclerAdapter(mActivity, pics,
				mOnItemClick);
		topicViewAdapter.setEditMode(true);
		// 按类型设置输入提示
		switch (poiType) {
		case 0: {// 餐饮
			commentContext.setHint("这里口味好吗？环境如何？服务满意吗？大家都期待你的点评~");
			topicViewAdapter.setTagMode(true);
		}
			TraceUtil.changePageCode("comments_write_food");
			break;
		case 5: {// 购物
			commentContext.setHint("这里商品齐全吗？价格如何？服务满意吗？大家都期待你的点评~");
		}
			break;
		case 1: {// 景点
			commentContext.setHint("这里值得去吗？有什么亮点？大家都期待你的点评~");
		}
			break;
		case 20: {// 航班
			commentContext.setHint("空姐空少服务如何？座位舒适吗？飞机餐怎样？大家都期待你的点评~");
			cmt_ad.setVisibility(View.GONE);
		}
			break;
		}

		mPhotos.setAdapter(topicViewAdapter);

		mTitleView.setOnTitleClickListener(titleListener);
		mTitleView.setTitleButtonText("提交");

		// On ACTION_DOWN the keyboard is hidden when GSCommentUtil.isShouldHideInput approves for
		// the focused view. Returning false lets the touch go on to normal handling, so scrolling
		// still works.
		comment_detail.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					View view = mActivity.getCurrentFocus();// 获得当前焦点的View
					if (GSCommentUtil.isShouldHideInput(view, event)) {
						hideInputMethodWindows(view);
					}
				}
				return false;
			}
		});

		// Makes the photo button a square of the adapter's item size so it lines up with the
		// thumbnails.
		ViewGroup.LayoutParams mLaout = takePhoto.getLayoutParams();
		mLaout.height = topicViewAdapter.getItemSize();
		mLaout.width = topicViewAdapter.getItemSize();
		takePhoto.setLayoutParams(mLaout);

		advUrl.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		advUrl.getPaint().setAntiAlias(true);

		// The card text and link are set only when both the description and the card URL are
		// non-empty; otherwise advDesc keeps its layout visibility.
		if (!StringUtil.emptyOrNull(scratchCardDesc)
				&& !StringUtil.emptyOrNull(scratchCardRuleUrl)) {
			advDesc.setText(scratchCardDesc);
			advDesc.setVisibility(View.VISIBLE);
			advUrl.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					GSH5Util.goByUrl(mActivity, scratchCardRuleUrl, "");
					TraceUtil.write("c_mask");
				}
			});
		}

		// The rule title is hidden unless both its text and its URL are non-empty.
		if (!StringUtil.emptyOrNull(mRuleTitle)
				&& !StringUtil.emptyOrNull(mRuleUrl)) {
			ruleTitle.setText(mRuleTitle);
			ruleTitle.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					GSH5Util.goByUrl(mActivity, mRuleUrl, "");
				}
			});
		} else {
			ruleTitle.setVisibility(View.GONE);
			ruleTitle.setOnClickListener(null);
		}

		// init runs after the hint switch and before the draft restore. From here on, poiType
		// holds the remapped comment type that the checks below compare.
		init(poiType);
		// Restore order: the new-format draft, then the legacy draft, then only the quick score.
		if (cachedModel != null) {
			topicViewAdapter.add(cachedModel.getUrls());
			commentContext.setText(cachedModel.getContent());
			ratingBar_master.setRating(cachedModel.getRattingMain());
			ratingBar_sub1.setRating(cachedModel.getRattingOne());
			ratingBar_sub2.setRating(cachedModel.getRattingTwo());
			ratingBar_sub3.setRating(cachedModel.getRattingThree());
			ratingBar_sub4.setRating(cachedModel.getRattingFour());
			ratingBar_sub5.setRating(cachedModel.getRattingFive());
			price_txt.setText(cachedModel.getPrice());
			// Dish names are joined with a trailing space each, so "A" and "B" show as "A B ".
			recommendFoodsList = cachedModel.getRecommendFoodsList();
			String foodStr = "";
			for (CommentExtraCatagroySubInfoModel model : recommendFoodsList) {
				foodStr = foodStr + model.catagroyName + " ";
			}
			recommendText.setText(foodStr);
			// A quick score overrides the master rating restored from the draft.
			if (fastScore != -1) {
				ratingBar_master.setRating(fastScore);
			}
			refreshView();
		} else if (oldCachedModel != null) {
			// The legacy URLs are converted to ImageInfo. This branch restores no dish list and
			// ignores the quick score.
			topicViewAdapter.add(GSCommentModel.convert(oldCachedModel.getUrls(), ImageInfo.class));
			commentContext.setText(oldCachedModel.getContent());
			ratingBar_master.setRating(oldCachedModel.getRattingMain());
			ratingBar_sub1.setRating(oldCachedModel.getRattingOne());
			ratingBar_sub2.setRating(oldCachedModel.getRattingTwo());
			ratingBar_sub3.setRating(oldCachedModel.getRattingThree());
			ratingBar_sub4.setRating(oldCachedModel.getRattingFour());
			ratingBar_sub5.setRating(oldCachedModel.getRattingFive());
			price_txt.setText(oldCachedModel.getPrice());
			refreshView();
		} else {
			if (fastScore != -1) {
				ratingBar_master.setRating(fastScore);
				// With a quick score and no draft, the sub-score block stays hidden for airport,
				// FUNNY, ship, train and bus types and is shown for all others.
				if (poiType == PoiType.AIRPORT.getCmtType()
						|| poiType == PoiType.FUNNY.getCmtType()
						|| poiType == PoiType.SHIP.getCmtType()
						|| poiType == PoiType.TRAIN.getCmtType()
						|| poiType == PoiType.BUS.getCmtType()) {
					more_layout.setVisibility(View.GONE);
				} else {
					more_layout.setVisibility(View.VISIBLE);
				}
			}
		}
		// Both links open fixed web pages with an empty title.
		customer_rule_tv.setOnClickListener(new OnClickListener() {
		    @Override
		    public void onClick(View v) {
			GSH5Util.goByUrl(getActivity(), "http://m.travelapp.example/webapp/you/common/userAgreement.html","");
		    }
		});
		img_rule_url_tv.setOnClickListener(new OnClickListener() {
		    @Override
		    public void onClick(View v) {
			GSH5Util.goByUrl(getActivity(), "http://m.travelapp.example/webapp/you/common/imageRule.html","");
		    }
		});
		return root;
	}

	/**
	 * Fills the header, hides the flight layout and maps the incoming type code to a comment type
	 * and bizType, setting per-type labels. Incoming 1 becomes 0 with bizType 11, 0 or 9 becomes 3
	 * with 12, 5 becomes 1 with 13, 8 becomes 2 with 18, and 20 becomes 10 with 105. Codes 10, 13,
	 * 14 and 15 use the PoiType lookup and keep bizType. Any other code keeps both values.
	 */
	void init(int poiType) {
		// The measured y is replaced by a fixed 150.
		xy = GSCommentUtil.getLocation(commentContext);
		xy[1] = 150;
		poi_name.setText(poiName);
		poi_where.setText(poiAddress);
		hblayout.setVisibility(View.GONE);

		switch (poiType) {
		case 1:
			this.poiType = 0;
			bizType = 11;
			break;
		case 0:
		case 9:
			this.poiType = 3;
			bizType = 12;
			price_layout.setVisibility(View.VISIBLE);
			recommend_layout.setVisibility(View.VISIBLE);
			// The recommendation row becomes clickable only when categories exist. The hint is set
			// only when the first category's name equals the literal checked here: it shows a
			// count of sub items, or a prompt when there are none.
			if (extraCategoryInfoList.size() > 0) {
				if (extraCategoryInfoList.get(0).catagroyName.equals("菜")) {
					if (extraCategoryInfoList.get(0).subInfoList == null || extraCategoryInfoList.get(0).subInfoList.size() == 0) {
						recommendText.setHint("等你来推荐");
					} else {
						recommendText.setHint("有" + extraCategoryInfoList.get(0).subInfoList.size() + "道菜可选");
					}
				}
				recommend_layout.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						TraceUtil.write("c_add_dish");
						GSCommentChooseFragment.goWithActivity(
								GSCommentDetailFragment.this,
								extraCategoryInfoList.get(0),
								recommendFoodsList);
					}
				});
			}
			sub1_txt.setText("口味");
			sub2_txt.setText("环境");
			sub3_txt.setText("服务");

			price_txt.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					TraceUtil.write("c_averprice");
				}
			});
			// Keeps the price to at most five integer digits and two decimals. Text that starts
			// with "0" or "." is cleared.
			price_txt.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					String priceString = s.toString();
					if (priceString.startsWith("0")
							|| priceString.startsWith(".")) {
						price_txt.setText("");

					} else if (priceString.indexOf(".") > 0) {
						String beforeDot = priceString.substring(0,
								priceString.lastIndexOf("."));
						String afterDot = priceString.substring(priceString
								.lastIndexOf("."), priceString.length());
						if (beforeDot.length() > 5) {
							// setText fires this watcher again, so the cutting repeats until the
							// text is valid: "123456.1" becomes "123456.", then "123456", then
							// "12345". The nested call that finds valid text puts the cursor at
							// the end.
							price_txt.setText(price_txt.getText().subSequence(
									0, priceString.length() - 1));
							return;
						}
						if (afterDot.length() > 3) {
							price_txt.setText(price_txt.getText().subSequence(
									0, priceString.length() - 1));
							return;
						}
						price_txt.setSelection(priceString.length());
					} else {
						// Without a dot, up to five digits are kept, so "123456" is cut to
						// "12345".
						if (priceString.length() > 5) {
							price_txt.setText(price_txt.getText().subSequence(
									0, priceString.length() - 1));
							return;
						}
						price_txt.setSelection(priceString.length());
					}
				}
			});
			break;
		case 5:
			this.poiType = 1;
			bizType = 13;
			sub1_txt.setText("商品");
			sub2_txt.setText("环境");
			sub3_txt.setText("服务");
			break;
		case 8:
			this.poiType = 2;
			bizType = 18;
			break;
		case 20:
			this.poiType = 10;
			sub1_txt.setText("空乘服务");
			sub2_txt.setText("起降感受");
			sub3_txt.setText("座椅感受");
			sub4_txt.setText("机上餐饮");
			sub5_txt.setText("影音娱乐");

			flight_icon.setVisibility(View.VISIBLE);
			ImageLoaderHelper
					.displayImage(
							flight_icon,
							String.format(
									"http://pic.travelapp-img.example/flight_intl/airline_logo/32/%s.png",
									airCode));
			hblayout.setVisibility(View.VISIBLE);
			bizType = 105;
			break;
		case 10:
		case 13:
		case 14:
		case 15:
			this.poiType = PoiType.getBySuggestResourceType(poiType).cmtType;
			break;
		}

	}

	/**
	 * Missing int keys read as 0 and missing strings as null, except fastScore (-1) and the card
	 * count (0). mZcode and forderId both read the code key.
	 */
	private void initParam(Bundle bundle) {
		destId = bundle.getInt(GSCommentUtil.KEY_DEST_ID);
		poiId = bundle.getInt(GSCommentUtil.KEY_POI_ID);
		poiName = bundle.getString(GSCommentUtil.KEY_POI_NAME);
		poiType = bundle.getInt(GSCommentUtil.KEY_POI_TYPE);
		poiAddress = bundle.getString(GSCommentUtil.KEY_POI_ADDRESS);
		mSource = bundle.getString(GSCommentUtil.KEY_POI_SOURCE);
		mZcode = bundle.getString(GSCommentUtil.KEY_POI_CODE);
		forderId = bundle.getString(GSCommentUtil.KEY_POI_CODE);
		g_poiId = bundle.getInt(GSCommentUtil.KEY_POI_GLOBAL);
		fastScore = bundle.getInt(GSCommentUtil.KEY_FAST_SCORE, -1);
		mRuleTitle = bundle.getString(GSCommentUtil.KEY_CMT_RULETITLE);
		mRuleUrl = bundle.getString(GSCommentUtil.KEY_CMT_RULEURL);
		scratchCardHadCount = bundle.getInt(GSCommentUtil.KEY_CARD_COUNT, 0);
		scratchCardDesc = bundle.getString(GSCommentUtil.KEY_CARD_DESC);
		scratchCardRuleUrl = bundle.getString(GSCommentUtil.KEY_CARD_URL);

	}

	/**
	 * Binds the views, attaches the comment watcher and gives the photo list a horizontal layout.
	 */
	private void initViewParam(View root) {
		ratingBar_master = (RatingBar) root.findViewById(R.id.ratingBar_master);
		ratingBar_sub1 = (RatingBar) root.findViewById(R.id.ratingBar_sub1);
		ratingBar_sub2 = (RatingBar) root.findViewById(R.id.ratingBar_sub2);
		ratingBar_sub3 = (RatingBar) root.findViewById(R.id.ratingBar_sub3);
		ratingBar_sub4 = (RatingBar) root.findViewById(R.id.ratingBar_sub4);
		ratingBar_sub5 = (RatingBar) root.findViewById(R.id.ratingBar_sub5);
		takePhoto = (Button) root.findViewById(R.id.takepoto);
		customer_rule_tv = (TextView) root.findViewById(R.id.customer_rule);
		img_rule_url_tv = (TextView) root.findViewById(R.id.img_rule_url);

		commentGradeMaster = (TextView) root
				.findViewById(R.id.tv_comment_grade_master);
		commentGradeSub1 = (TextView) root
				.findViewById(R.id.tv_comment_grade_sub1);
		commentGradeSub2 = (TextView) root
				.findViewById(R.id.tv_comment_grade_sub2);
		commentGradeSub3 = (TextView) root
				.findViewById(R.id.tv_comment_grade_sub3);
		commentGradeSub4 = (TextView) root
				.findViewById(R.id.tv_comment_grade_sub4);
		commentGradeSub5 = (TextView) root
				.findViewById(R.id.tv_comment_grade_sub5);
		poi_name = (TextView) root.findViewById(R.id.poi_name);
		poi_where = (TextView) root.findViewById(R.id.poi_where);
		sub1_txt = (TextView) root.findViewById(R.id.sub1_txt);
		sub2_txt = (TextView) root.findViewById(R.id.sub2_txt);
		sub3_txt = (TextView) root.findViewById(R.id.sub3_txt);
		sub4_txt = (TextView) root.findViewById(R.id.sub4_txt);
		sub5_txt = (TextView) root.findViewById(R.id.sub5_txt);
		et_size = (TextView) root.findViewById(R.id.et_size);
		ruleTitle = (TextView) root.findViewById(R.id.ruleTitle);
		advDesc = (TextView) root.findViewById(R.id.advDesc);
		advUrl = (TextView) root.findViewById(R.id.advUrl);

		recommendText = (TextView) root.findViewById(R.id.recommend_txt);
		cmt_ad = (RelativeLayout) root.findViewById(R.id.cmt_ad);
		price_layout = (RelativeLayout) root.findViewById(R.id.price_layout);
		recommend_layout = (RelativeLayout) root
				.findViewById(R.id.recommend_layout);

		hblayout = (LinearLayout) root.findViewById(R.id.hblayout);
		more_layout = (LinearLayout) root.findViewById(R.id.more_layout);
		comment_detail = (LinearLayout) root
				.findViewById(R.id.mycommunity_vercial_scroll);
		cmt_ad_banner = (ImageView) root.findViewById(R.id.cmt_ad_banner);
		checkBox = (CheckBox) root.findViewById(R.id.poi_add_cb);

		commentContext = (EditText) root.findViewById(R.id.et_context);
		// The watcher is attached before onCreateView restores a draft, so setText on the restored
		// text fires it and fills commentContent.
		commentContext.addTextChangedListener(mTextWatcher);

		flight_icon = (ImageView) root.findViewById(R.id.flight_icon);
		price_txt = (EditText) root.findViewById(R.id.price_txt);

		mTitleView = (CtripTitleView) root
				.findViewById(R.id.titleView);

		mPhotos = (RecyclerView) root.findViewById(R.id.photos_gv);
		LinearLayoutManager layoutManagerProtocol = new LinearLayoutManager(
				mActivity);
		layoutManagerProtocol.setOrientation(LinearLayoutManager.HORIZONTAL);
		mPhotos.setLayoutManager(layoutManagerProtocol);
	}

	// 返回时如已填写内容，弹框确认保存草稿

	boolean isBack;
	/**
	 * The trimmed comment text from mTextWatcher. It stays null until the text first changes, so a
	 * draft saved before any typing carries null.
	 */
	String commentContent;

	@Override
	public boolean onBack() {
		isBack = true;
		star = (int) ratingBar_master.getRating();
		if (star != 0 | !StringUtil.emptyOrNull(commentContext.getText()
				.toString().trim())
				|| (mPhotos != null && topicViewAdapter.getItemCount() != 0)) {
			isBack = false;
			// Confirming saves the current ratings, photos, price, remapped type and dishes as a
			// draft, then finishes the activity or pops this fragment. The stay button has no
			// listener.
			DialogHelper.showDialog(mActivity, "确定保存草稿后离开吗？",
					"确定离开", "留在本页", new OnClickListener() {

						@Override
						public void onClick(View v) {
							hideInputMethodWindows(commentContext);
							new GSCommentModel(destId, poiId, poiName,
									commentContent,
									(ArrayList<ImageInfo>) topicViewAdapter
											.getDataList(), ratingBar_master
											.getRating(), ratingBar_sub1
											.getRating(), ratingBar_sub2
											.getRating(), ratingBar_sub3
											.getRating(), ratingBar_sub4
											.getRating(), ratingBar_sub5
											.getRating(), price_txt.getText()
											.toString(), poiType, g_poiId,
									recommendFoodsList).save();
							if (isSingleActivity) {
								mActivity.finish();
							} else {
								removeTopFragment();
							}
						}
					}, null);
			return !isBack;
		} else {
			hideInputMethodWindows(commentContext);
			isBack = true;
		}
		return !isBack;
	}

	/**
	 * Keeps commentContent equal to the trimmed text and updates the length counter after each
	 * edit.
	 */
	private TextWatcher mTextWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			commentContent = s.toString().trim();
			TextLengthModel model = GSCommentUtil.checkTextLength(
					commentContext.getText().toString(), poiType,
					scratchCardHadCount, topicViewAdapter);

			// A visibility of -1 with empty text means the counter is left alone. VISIBLE shows
			// the text, and GONE only hides the counter.
			if (-1 == model.getVisibility()
					&& model.getTextContent().equals("")) {
				return;
			}
			switch (model.getVisibility()) {
			case View.VISIBLE:
				et_size.setVisibility(View.VISIBLE);
				et_size.setText(model.getTextContent());
				break;
			case View.GONE:
				et_size.setVisibility(View.GONE);
			default:

			}
		}
	};

	@Override
	public void onClick(View view) {
		// The picker is asked for the remaining slots only, so 12 photos allow 3 more.
		if (view.getId() == R.id.takepoto) {
			TraceUtil.write("c_photo");
			ImagePicker imagePicker = new ImagePicker(mActivity);
			imagePicker.openImagePicker(
					upPhotoMaxNumber - topicViewAdapter.getItemCount(), 204800,
					false, true, "", new ImagePickerCallback() {
						@Override
						public void onPickSuccess(
								ArrayList<ImagePicker.ImageInfo> imageList) {
							// Each picked image becomes an ImageInfo with only its path set, so it
							// has no dish tag yet.
							if (imageList != null && !imageList.isEmpty()) {
								final ArrayList<ImageInfo> imageInfoList = new ArrayList<ImageInfo>();
								for (int i = 0; i < imageList.size(); i++) {
									ImagePicker.ImageInfo info = imageList
											.get(i);
									ImageInfo imageInfo = new ImageInfo();
									imageInfo.allPath = info.imagePath;
									imageInfoList.add(imageInfo);
								}
								// Adding happens on the UI thread. One image is added after a 200
								// ms delay, and several are added at once.
								if (mActivity != null) {
									mActivity.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											if (imageInfoList.size() == 1) {
												new Handler()
														.postDelayed(
																new Runnable() {
																	@Override
																	public void run() {
																		fromPicList(imageInfoList);
																	}
																}, 200);
											} else {
												fromPicList(imageInfoList);
											}
										}
									});
								}
							}
						}

						@Override
						public void onPickCancel() {
						}
					});
		}
	}

	int star;
	int subStar1;
	int subStar2;
	int subStar3;
	int subStar4;
	int subStar5;
	int playType;
	String playDate;
	String playTime;
	String cost;
	int playTimeUnit;

	/**
	 * Copies the form into the submit fields and checks the required input. It returns true only
	 * when every check passes.
	 */
	boolean checkAll() {
		// Ratings are cut to ints, so 3.5 stars becomes 3.
		star = (int) ratingBar_master.getRating();
		subStar1 = (int) ratingBar_sub1.getRating();
		subStar2 = (int) ratingBar_sub2.getRating();
		subStar3 = (int) ratingBar_sub3.getRating();
		subStar4 = (int) ratingBar_sub4.getRating();
		subStar5 = (int) ratingBar_sub5.getRating();
		playType = selectTypeIndex;
		if (selectDateIndex > -1) {
			playDate = GSCommentUtil.getDate()[selectDateIndex];
		} else {
			playDate = "";
		}
		playTime = "";
		cost = price_txt.getText().toString();
		playTimeUnit = 2;
		// Checks run in order and only the first failure shows a toast. Lengths use the trimmed
		// text: 14 characters fail, 15 to 1000 pass, and 1001 fail. The agreement box must be
		// ticked.
		if (star == 0) {
			Toast.makeText(mActivity, "请填写所有必填信息以完成点评", Toast.LENGTH_SHORT)
					.show();
			TraceUtil.write("c_toast");
		} else if (StringUtil.emptyOrNull(commentContent)) {
			Toast.makeText(mActivity, "请填写所有必填信息以完成点评", Toast.LENGTH_SHORT)
					.show();
			TraceUtil.write("c_toast");
		} else if (commentContent.length() < 15) {
			Toast.makeText(mActivity, "点评内容至少要写15个字", Toast.LENGTH_SHORT)
					.show();
			TraceUtil.write("c_toast2");
		} else if (commentContent.length() > 1000) {
			Toast.makeText(mActivity, "点评内容最多写1000字", Toast.LENGTH_SHORT).show();
		} else if (!checkBox.isChecked()) {
			Toast.makeText(mActivity, "请同意协议内容", Toast.LENGTH_SHORT).show();
		} else {
			// Strips the year and month marker characters and appends "01" as the day.
			if (!StringUtil.emptyOrNull(playDate)) {
				playDate = playDate.replace("年", "")
						.replace("月", "");
				playDate = playDate + "01";
			}
			// The +1 is applied only on success, so with selectTypeIndex at -1 the value sent is
			// 0.
			playType = playType + 1;
			return true;
		}
		return false;
	}

	/**
	 * The done page receives the remapped type, the flight fields, the star value from checkAll,
	 * bizType and the text.
	 */
	private Bundle initArgs() {
		Bundle bundle = new Bundle();
		bundle.putInt(GSCommentUtil.POI_TYPE, poiType);
		bundle.putString(GSCommentUtil.FORDER_ID, forderId);
		bundle.putString(GSCommentUtil.FLIGHT_CLASS, flightClass);
		bundle.putString(GSCommentUtil.FLIGHT_NO, flightNo);
		bundle.putInt(GSCommentUtil.STAR, star);
		bundle.putString(GSCommentUtil.POI_NAME, poiName);
		bundle.putInt(GSCommentUtil.POI_ID, poiId);
		bundle.putInt(GSCommentUtil.BIZ_TYPE, bizType);
		bundle.putString(GSCommentUtil.COMMENT_CONTENT, commentContent);
		return bundle;
	}

	/**
	 * Shows the progress dialog and sends the review with the values checkAll prepared and
	 * pictureList, which is null when there were no photos.
	 */
	private void checkInputAndSubmit() {
		ProcessHandler.sendEmptyMessage(0);
		TraceUtil.write("c_comment_msgSubmitStart");
		// Reset by the first outcome, so only one success or failure trace is written per submit.
		submitFlag = true;
		ModuleManager.getDistrictLinkedSender().addDistrictPoiComment(
				new DataEvent<DistrictPoiCommentAddResponse>() {

					@Override
					public void onSuccess(
							DistrictPoiCommentAddResponse response) {
						if (response != null) {
							if (response.result) {
								if (submitFlag) {
									TraceUtil.write("c_comment_msgSubmitSucc");
									submitFlag = false;
								}
								if (!StringUtil
										.emptyOrNull(response.resultMessage)) {
									Toast.makeText(mActivity,
											response.resultMessage,
											Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(mActivity, "点评成功",
											Toast.LENGTH_SHORT).show();
								}
								// Dismisses the dialog, tells listeners through a local broadcast,
								// deletes the submitted draft, opens the done page and finishes.
								ProcessHandler.sendEmptyMessage(-1);
								LocalBroadcastManager.getInstance(
										getAppContext()).sendBroadcast(
										new Intent(
												GSCommentUtil.ACTION_ADDCMT_BROADCAST));
								if (cachedModel != null)
									cachedModel.delete();
								Bundle bundle = initArgs();
								bundle.putSerializable(GSCommentUtil.RESPONSE,
										response);

								GSGenericFragmentActivity.start(
										mActivity,
										GSCommentDoneFragment.class, bundle);

								finishCurrentActivity();
							} else {
								if (submitFlag) {
									TraceUtil.write("c_comment_msgSubmitFail");
									submitFlag = false;
								}
								if (!StringUtil
										.emptyOrNull(response.resultMessage)) {
									Toast.makeText(mActivity,
											response.resultMessage,
											Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(mActivity,
											"点评发表失败,请稍后重新上传图片和文字",
											Toast.LENGTH_SHORT).show();
								}
								// Dropping the list makes a retry's uploadImageSuc start a new
								// list instead of adding to the old pictures.
								if (pictureList != null) {
									pictureList = null;
								}
								ProcessHandler.sendEmptyMessage(-1);
							}
						} else if (submitFlag) {
							TraceUtil.write("c_comment_msgSubmitFail");
							TraceUtil.write("c_comment_response_null");
							submitFlag = false;
						}
					}

					@Override
					public void onFail(int e, ResponseModel responseModel) {
						if (submitFlag) {
							TraceUtil.write("c_comment_msgSubmitFail");
							submitFlag = false;
						}
						if (responseModel != null
								&& !StringUtil.emptyOrNull(responseModel
										.getErrorInfo())) {
							Toast.makeText(mActivity,
									responseModel.getErrorInfo(),
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(mActivity, "点评发表失败,请稍后重新上传图片和文字",
									Toast.LENGTH_SHORT).show();
						}
						// Same as the rejected case: the pictures are dropped for a retry and the
						// dialog is dismissed.
						pictureList = null;
						ProcessHandler.sendEmptyMessage(-1);
					}
				}, poiId, poiType, star, subStar1, subStar2,
				subStar3, subStar4, subStar5, playType,
				playDate, playTime, playTimeUnit, cost, commentContent,
				pictureList, mSource, mZcode, g_poiId, recommendFoodsList);
	}

	/**
	 * Only RESULT_OK results are handled.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// The chooser list under SELECTED_TAGS replaces the dish list and is shown as names
			// joined by spaces.
			if (requestCode == 4393) {
				recommendFoodsList = (ArrayList<CommentExtraCatagroySubInfoModel>) data
						.getSerializableExtra("SELECTED_TAGS");
				String foodStr = "";
				for (CommentExtraCatagroySubInfoModel model : recommendFoodsList) {
					foodStr = foodStr + model.catagroyName + " ";
				}
				recommendText.setText(foodStr);
			} else {
				// Any other OK result refreshes the photo button and counter, and only
				// REQUEST_PIC_MANAGE first replaces the photos.
				if (requestCode == REQUEST_PIC_MANAGE) {
					fromPicView(data);
				}
				refreshView();
			}
		}

	}

	/**
	 * Shows or hides the photo button by photo count and updates the length counter.
	 */
	private void refreshView() {
		// 根据图片数量刷新拍照按钮
		int size = mPhotos.getAdapter().getItemCount();
		// With 15 photos the button is hidden, and with 14 it shows. With none the button shows
		// and the list's visibility is left as it was.
		if (size > 0) {
			mPhotos.setVisibility(View.VISIBLE);
			if (size >= upPhotoMaxNumber) {
				takePhoto.setVisibility(View.GONE);
			} else {
				takePhoto.setVisibility(View.VISIBLE);
			}
		} else {
			takePhoto.setVisibility(View.VISIBLE);
		}
		TextLengthModel model = GSCommentUtil.checkTextLength(
				commentContext.getText().toString(), poiType,
				scratchCardHadCount, topicViewAdapter);

		// The counter text is set even when the counter is GONE.
		if (-1 == model.getVisibility() && model.getTextContent().equals(""))
			return;
		switch (model.getVisibility()) {
		case View.GONE:
			et_size.setVisibility(View.GONE);
			break;
		case View.VISIBLE:
			et_size.setVisibility(View.VISIBLE);
		default:

		}
		et_size.setText(model.getTextContent());
	}

	/**
	 * Appends picked photos, then refreshes the button and counter.
	 */
	void fromPicList(ArrayList<ImageInfo> pics) {
		topicViewAdapter.add(pics);
		refreshView();
	}

	/**
	 * The one holder of the photo list. It is created in onCreateView, so code that reads it needs
	 * the view to be built first.
	 */
	private ImagesRecyclerAdapter topicViewAdapter;

	void fromPicView(Intent data) {
		// Copies only the path and tag of each picture before replacing the adapter data.
		// The picture viewer hands back its own ImageInfo, the dish page this one; both read alike.
		ArrayList<ImageInfo> pics = GSCommentModel.convert((ArrayList<?>) data
				.getSerializableExtra("piclist"), ImageInfo.class);
		ArrayList<ImageInfo> piclist = new ArrayList<ImageInfo>();
		for (ImageInfo info : pics) {
			ImageInfo imageInfo = new ImageInfo();
			imageInfo.allPath = info.allPath;
			imageInfo.pictureCatagroyInfoModel = info.pictureCatagroyInfoModel;
			piclist.add(imageInfo);
		}
		// Replaces the whole photo list rather than appending to it.
		topicViewAdapter.resetDataSource(piclist);
	}

	/**
	 * True from the start of a submit until its first outcome is traced.
	 */
	boolean submitFlag = false;
	private CtripProcessDialogFragmentV2 ctripProcessDialogFragment;
	/**
	 * The 1-based number shown in the upload progress.
	 */
	int uploadPicIndex = 1;
	/**
	 * Codes: 0 shows the publishing dialog, 1 shows upload progress "n/total", 10 shows the text
	 * stored under "text", and 11 and 12 change the dialog text. Any other code, -1 in this class,
	 * dismisses it.
	 */
	Handler ProcessHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				showProcessView(false, "", false, false, "点评发表中...", null);
				break;
			case 1:
				// The total is the adapter's count, so "3/5" means the third of five photos.
				if (ctripProcessDialogFragment == null) {
					showProcessView(false, "", false, false, "正在上传照片 "
							+ msg.arg1 + "/"
							+ topicViewAdapter.getItemCount(), null);
				} else {
					updateProcessText("正在上传照片 " + msg.arg1 + "/"
							+ topicViewAdapter.getItemCount());
				}
				break;
			case 10:
				showProcessView(false, "", false, false,
						msg.getData().getString("text"), null);
				break;
			case 11:
				updateProcessText("正在发布文字");
				break;
			case 12:
				updateProcessText("进行图片处理");
				break;
			default:
				removeProcessView();
				break;
			}

			super.handleMessage(msg);
		}
	};

	/**
	 * Nulling the field makes the next showProcessView build a new dialog.
	 */
	public void removeProcessView() {
		if (ctripProcessDialogFragment != null) {
			ctripProcessDialogFragment.dismiss();
		}
		ctripProcessDialogFragment = null;
	}

	/**
	 * Needs a dialog to exist. When its view is not inflated yet it posts code 0, whose
	 * showProcessView comes back here, so the text is retried through the queue until the view
	 * exists, with the publishing text replacing the requested one.
	 */
	public void updateProcessText(String text) {
		// 如果processDialog在view加载前已被要求去除，则会导致这里一直为空，添加等待文案
		if (ctripProcessDialogFragment.getView() != null) {
			TextView tip = (TextView) ctripProcessDialogFragment.getView()
					.findViewById(R.id.tip);
			tip.setText(text);
		} else {
			ProcessHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * Only the first call builds and adds the dialog. Later calls only change the text and ignore
	 * the other arguments.
	 */
	public void showProcessView(boolean mBackable, String mBussinessCode,
			boolean mBussinessCancleable, boolean mSpaceable, String mContext,
			final OnClickListener onClickListener) {
		if (ctripProcessDialogFragment == null) {
			Bundle bundle = new Bundle();
			CtripDialogExchangeModel.CtripDialogExchangeModelBuilder mModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
					CtripDialogType.PROGRESS, "");
			mModelBuilder.setBackable(mBackable).setSpaceable(mSpaceable)
					.setDialogContext(mContext)
					.setCompatibilityCancelListener(onClickListener);
			mModelBuilder.setBussinessCancleable(mBackable);
			bundle.putSerializable("CtripHDBaseDialogFragment", mModelBuilder);
			ctripProcessDialogFragment = CtripProcessDialogFragmentV2
					.getInstance(bundle);

			ctripProcessDialogFragment.setCancelable(mBussinessCancleable);
			ctripProcessDialogFragment.mBussinessCode = mBussinessCode;

			// The single button forwards to the listener with a null view.
			if (onClickListener != null) {
				ctripProcessDialogFragment
						.setSingleDialogFragmentCallBack(new CtripSingleDialogFragmentCallBack() {

							@Override
							public void onSingleBtnClick(String text) {
								onClickListener.onClick(null);
							}
						});
			}
			FragmentTransaction transaction = getFragmentManager()
					.beginTransaction();
			transaction.add(ctripProcessDialogFragment,
					"CtripProcessDialog");
			// Allows the dialog to be added even after the state is saved, without throwing.
			transaction.commitAllowingStateLoss();
		} else {
			updateProcessText(mContext);
		}

	}

	/**
	 * Logs each rating change and shows the grade text for that bar.
	 */
	OnRatingBarChangeListener ratingListener = new OnRatingBarChangeListener() {
		@Override
		public void onRatingChanged(RatingBar ratingBar, float rating,
				boolean fromUser) {

			int id = ratingBar.getId();
			if (id == R.id.ratingBar_master) {
				TraceUtil.write("c_score_all");
				// The first master rating reveals the sub-scores, except for the listed remapped
				// comment types.
				if (more_layout.getVisibility() == View.GONE
						&& poiType != PoiType.AIRPORT.getCmtType()
						&& poiType != PoiType.FUNNY.getCmtType()
						&& poiType != PoiType.SHIP.getCmtType()
						&& poiType != PoiType.TRAIN.getCmtType()
						&& poiType != PoiType.BUS.getCmtType()) {
					more_layout.setVisibility(View.VISIBLE);
				}
				// GSCommentUtil.switchRaring writes the grade text for the rating into the
				// matching label.
				GSCommentUtil.switchRaring(rating, commentGradeMaster);
				if (xy != null) {
					xy[1] = 460;
				}
			} else if (id == R.id.ratingBar_sub1) {
				TraceUtil.write("c_score_1");
				GSCommentUtil.switchRaring(rating, commentGradeSub1);
			} else if (id == R.id.ratingBar_sub2) {
				TraceUtil.write("c_score_2");
				GSCommentUtil.switchRaring(rating, commentGradeSub2);
			} else if (id == R.id.ratingBar_sub3) {
				TraceUtil.write("c_score_3");
				GSCommentUtil.switchRaring(rating, commentGradeSub3);
			} else if (id == R.id.ratingBar_sub4) {
				TraceUtil.write("c_score_4");
				GSCommentUtil.switchRaring(rating, commentGradeSub4);
			} else if (id == R.id.ratingBar_sub5) {
				TraceUtil.write("c_score_5");
				GSCommentUtil.switchRaring(rating, commentGradeSub5);
			}

		}

	};

	CtripTitleView.OnTitleClickListener titleListener = new CtripTitleView.OnTitleClickListener() {

		@Override
		public void onLogoClick(View v) {
		}

		@Override
		public void onTitleClick(View v) {
		}

		@Override
		public void onButtonClick(View v) {
			TraceUtil.write("c_comments_write");
			uploadPicIndex = 1;
			try {
				if (checkAll()) {
					GSCommentModel tmpModel = new GSCommentModel(destId,
							poiId, poiName, commentContent,
							(ArrayList<ImageInfo>) topicViewAdapter
									.getDataList(), ratingBar_master
									.getRating(), ratingBar_sub1.getRating(),
							ratingBar_sub2.getRating(), ratingBar_sub3
									.getRating(), ratingBar_sub4.getRating(),
							ratingBar_sub5.getRating(), price_txt.getText()
									.toString(), poiType, g_poiId,
							recommendFoodsList);
					// The draft is saved before uploading, so a failed upload or submit keeps it,
					// and success deletes this same model.
					cachedModel = tmpModel;
					cachedModel.save();
					uploadPics();
				}
			} catch (Exception e) {
				e.printStackTrace();
				ProcessHandler.sendEmptyMessage(-1);
			}
		}
	};

	/**
	 * Submits at once when there are no photos. Otherwise it uploads every photo in adapter order
	 * and submits only if all uploads succeed.
	 */
	public void uploadPics() {
		if (topicViewAdapter.getItemCount() == 0) {
			checkInputAndSubmit();
		} else {
			TraceUtil.write("c_comment_uploadPhotoStart");
			// dispatchMessage runs handleMessage on the calling thread without queueing, so "1/N"
			// shows at once.
			Message message = new Message();
			message.what = 1;
			message.arg1 = uploadPicIndex;
			ProcessHandler.dispatchMessage(message);
			CtripFileUploader ctripFileUploader = new CtripFileUploader();
			ArrayList<CtripFileUploader.ImageUploadOption> imageList = new ArrayList<CtripFileUploader.ImageUploadOption>();
			for (int i = 0; i < topicViewAdapter.getItemCount(); i++) {
				CtripFileUploader.ImageUploadOption imageOption = new CtripFileUploader.ImageUploadOption();
				imageOption.channel = "tg";
				imageOption.filePath = ((ImageInfo) topicViewAdapter.getDataList().get(i)).allPath;
				imageOption.isPublic = true;
				imageOption.needExif = true;
				imageList.add(imageOption);
			}
			// Uploads run one after another rather than concurrently.
			CtripFileUploader.ExtraConfig config = new CtripFileUploader.ExtraConfig();
			config.isConcurrent = false;
			uploadPicIndex = 1;
			ctripFileUploader.uploadImageFileList(imageList, config,
					new CtripFileUploader.UploadFileListCallBack() {
						@Override
						public void process(
								CtripFileUploader.UploadResultInfo uploadResultInfo) {
							// The index is shown and then raised, so after k successes the dialog
							// reads k/N.
							if (uploadResultInfo.uploadResult) {
								Message message = new Message();
								message.what = 1;
								message.arg1 = uploadPicIndex;
								ProcessHandler.dispatchMessage(message);
								uploadPicIndex++;
							}
						}

						@Override
						public void complete(
								ArrayList<CtripFileUploader.UploadResultInfo> uploadResultInfoList) {
							// Every result is tested for success; when all pass, every entry is
							// turned into a picture item, and the comment is submitted with all
							// of them.
							if (uploadResultInfoList != null
									&& uploadResultInfoList.size() > 0
									&& allUploaded(uploadResultInfoList)) {
								// The i-th result is paired with the i-th adapter photo to copy
								// its tag, which assumes the results keep the upload order.
								for (int i = 0; i < uploadResultInfoList.size(); i++) {
									uploadImageSuc(
											uploadResultInfoList.get(i).remoteFileName,
											i);
								}
								// Sets the publishing text before the submit call reuses the open
								// dialog.
								ProcessHandler.sendEmptyMessage(11);
								checkInputAndSubmit();
								TraceUtil.write("c_comment_uploadPhotoSucc");
							} else {
								ProcessHandler.sendEmptyMessage(-1);
								TraceUtil.write("c_comment_uploadPhotoFail");
								Toast.makeText(mActivity, "点评发表失败,请稍后重新上传图片和文字",
										Toast.LENGTH_SHORT).show();
							}
						}
					});
		}
	}

	/**
	 * Returns false at the first failed result. An empty list gives true, which the caller
	 * excludes with its size check.
	 */
	private boolean allUploaded(ArrayList<CtripFileUploader.UploadResultInfo> list) {
		for (CtripFileUploader.UploadResultInfo info : list) {
			if (!info.uploadResult) {
				return false;
			}
		}
		return true;
	}

	private ArrayList<DistrictPictrueItemModel> pictureList;

	/**
	 * Creates the list on first use and adds one picture. Its path is a backslash plus the remote
	 * name, so "a.jpg" becomes "\a.jpg", and its tag is copied from the adapter photo at the same
	 * index.
	 */
	void uploadImageSuc(String imgName, int index) {
		if (pictureList == null) {
			pictureList = new ArrayList<DistrictPictrueItemModel>();
		}
		DistrictPictrueItemModel picture = new DistrictPictrueItemModel();
		picture.fpath = "\\" + imgName;
		picture.pictureCatagroyInfoModel = ((ImageInfo) topicViewAdapter.getDataList()
				.get(index)).pictureCatagroyInfoModel;
		pictureList.add(picture);
	}
}
