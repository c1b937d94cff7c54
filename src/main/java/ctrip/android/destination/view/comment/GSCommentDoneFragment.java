/*
 * Shows the screen that follows a submitted comment, built from the DistrictPoiCommentAddResponse
 * and other values passed in the fragment arguments. onCreate reads the arguments and starts an
 * async count request; onCreateView then binds views and lays out one of three variants through
 * showCommentDone, picked by poiType: flight (10), product list (14), or general recommendations.
 * The good-comment counts and the isViewCreated flag are shared between the count callback and
 * onViewCreated, and whichever runs later redraws the bonus or medal area. The general branch
 * pages recommended POIs in batches of BATCH_AMOUNT using the fields declared at the bottom, and
 * may also offer a scratch-card red packet.
 */
package ctrip.android.destination.view.comment;

import ctrip.android.destination.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.destination.library.utils.communication.GSCallback;
import ctrip.android.destination.library.utils.location.LocationManager;
import ctrip.android.destination.repository.remote.GSApiManager;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictPoiCommentAddResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.GetCommentProductListResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.GetRecommendResourceResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.ScratchCardCommitResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentPoiItemModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictAskInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DraftGlobalPoiModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.LatLngCoordModel;
import ctrip.android.destination.repository.remote.old.sender.core.DataEvent;
import ctrip.android.destination.repository.remote.old.sender.inter.ModuleManager;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.comment.adapter.GSPOICmtAdapter;
import ctrip.android.destination.view.comment.adapter.GSSuperiorCmtAdapter;
import ctrip.android.destination.view.comment.models.GSCommentSaveModel;
import ctrip.android.destination.view.comment.models.GSGoodCommentInfoModel;
import ctrip.android.destination.view.comment.mvp.draft.model.ResponseGoodCommentInfo;
import ctrip.android.destination.view.comment.subviews.GSListView;
import ctrip.android.destination.view.comment.subviews.GSQuestionView;
import ctrip.android.destination.view.gshome.view.GSCommentRedPacket;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.h5.action.AddPoiCommentAction;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.GSStringUtil;
import ctrip.android.destination.view.util.GS_ProcessDialog;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.base.ui.scroll.CtripVercialScrollView;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.crouter.CTRouter;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * The lint suppression covers the literal Chinese strings joined with numbers in
 * switchBonusAndMedalView and elsewhere.
 */
@SuppressLint("SetTextI18n")
public class GSCommentDoneFragment extends GSBaseFragment {
    /**
     * Location is cached at construction and later sent as the coordinate of each recommendation
     * request; it is not refreshed while the fragment lives.
     */
    private double latitude;
    private double longitude;
    private CtripVercialScrollView rootScrollView;
    private GSQuestionView questionView;
    private LinearLayout comment_done;
    private FrameLayout4Loading loadingView;
    private FragmentActivity mActivity;
    private GSListView oplistView;
    private FrameLayout layoutActivityMedal;
    private LinearLayout layoutActivityGoodCount;
    private TextView tvActivityCountFood;
    private ImageView ivActivityCountFood;
    private TextView tvActivityCountPoi;
    private ImageView ivActivityCountPoi;
    private TextView medalMessageDesc;
    private TextView dest_name;
    private ImageView medalImageUrl;
    private TextView menuDoMoreComment;
    private TextView btnShareComment;
    private TextView btnCommentMore;
    private TextView tvSubmit;
    private TextView thank;
    private TextView thankDetail;
    private TextView change_batch;

    /**
     * Starts as an empty string so that Long.parseLong in the product branch fails into its catch
     * rather than reading a missing value.
     */
    private String orderId;
    private String flightClass;
    private String flightNo;
    private String flightOrderId;
    /**
     * Drafts stored on the server, passed in by the caller; they are appended to locally saved
     * drafts before the recommendation request.
     */
    private ArrayList<DraftGlobalPoiModel> draftOnLineList;
    /**
     * Filled asynchronously by getCommentCount from result types 11 and 12, and both stay 0 until
     * that response arrives.
     */
    private int countCommentPoi;
    private int countCommentFood;
    private long productId;
    /**
     * Must be present in the arguments, since onCreate and showCommentDone dereference it straight
     * away; ruleLink also reads this field at click time.
     */
    private DistrictPoiCommentAddResponse response;

    //分享
    private int star;
    private String poiName;
    private int poiId;
    private int bizType;
    private String commentContent;

    /**
     * Empty strings and a zero product id are defaults that onCreate may overwrite from the
     * arguments.
     */
    public GSCommentDoneFragment(){
        this.latitude = LocationManager.getCachedLatitude();
        this.longitude = LocationManager.getCachedLongitude();
        this.orderId = "";
        this.flightClass = "";
        this.flightOrderId = "";
        this.flightNo = "";
        this.productId = 0L;
    }

    /**
     * Keeps the host for the listeners and requests below; the cast throws if the host is not a
     * FragmentActivity.
     */
    public void onAttach(Context activity) {
        super.onAttach(activity);
        this.mActivity = (FragmentActivity) activity;
    }

    /**
     * Reads everything from the arguments before any view exists, so showCommentDone in
     * onCreateView can rely on these fields; getArguments() must not be null here.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CtripStatusBarUtil.setStatusBarForWhiteTitleBar(getActivity());
        Bundle bundle = getArguments();
        if (bundle.containsKey("key_order_id")) {
            this.orderId = bundle.getString("key_order_id");//订单id
        }
        String poiSource = bundle.getString("poiSource");
        // poiType drives both the page code below and the branch taken in showCommentDone.
        this.poiType = bundle.getInt("poiType");//点评类型
        this.flightClass = bundle.getString("flightClass");
        // The flight order id is always the same as orderId; it is what the flight back button and
        // recommendation requests send.
        this.flightOrderId = orderId;//订单id
        this.flightNo = bundle.getString("flightNo");
        // Passing the current star as the default keeps it at 0 when no fastScore was given.
        this.star = bundle.getInt("fastScore", star);
        this.poiName = bundle.getString("poiName");
        this.poiId = bundle.getInt("resourceId");
        this.bizType = bundle.getInt("resourceType");
        this.commentContent = bundle.getString("comment_content");

        if(bundle.containsKey("draftOnLineList")){
            this.draftOnLineList = (ArrayList<DraftGlobalPoiModel>)bundle.getSerializable("draftOnLineList");
        }

        if (bundle.containsKey("key_productId")){
            productId = bundle.getLong("key_productId");
        }
        response = (DistrictPoiCommentAddResponse)bundle.getSerializable("response");
        traceParamMap.put("originPage",bundle.getString("originPage"));
        // The match is case-insensitive, so "YouPin" also selects the goods page code; every other
        // source gets a code computed from poiType.
        if (poiSource != null && poiSource.equalsIgnoreCase("youpin")) {
            PageCode = "gs_comments_write_goods";
        } else {
            PageCode = GSCommentUtil.getPageCode(poiType, 1);
        }
        // Started here, before the view exists, so the count may arrive either before or after
        // onViewCreated.
        getCommentCount(response.commentId);
    }


    /**
     * Requests good-comment counts for the new comment and stores them by type: type 12 goes to
     * the food count and type 11 to the POI count, while any other type is ignored. The view is
     * redrawn only if onViewCreated has already run; otherwise onViewCreated draws it with the
     * stored counts. Failures are ignored, which leaves both counts at 0.
     */
    private void getCommentCount(int commentId) {
        GSApiManager.goodCommentInfo(commentId, new GSCallback<ResponseGoodCommentInfo>() {
            @Override
            public void onSuccess(@Nullable ResponseGoodCommentInfo responseGoodCommentInfo) {
                if (responseGoodCommentInfo != null && responseGoodCommentInfo.result != null) {
                    for (GSGoodCommentInfoModel model : responseGoodCommentInfo.result) {
                        if (model.type == 12) {
                            countCommentFood = model.goodCount;
                        } else if (model.type == 11) {
                            countCommentPoi = model.goodCount;
                        }
                    }
                }
                if (isViewCreated) {
                    switchBonusAndMedalView();
                }
            }

            @Override
            public void onFailure(@Nullable Integer type, @Nullable String message) {
            }
        });
    }

    /**
     * Re-reports the page code together with originPage each time the page returns to the
     * foreground.
     */
    public void onResume() {
        super.onResume();
        TraceUtil.changePageCodeWithParams(PageCode, traceParamMap);
    }


    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.library_ui_fragment_comment_done, null);
        initView(view);
        loadingView.setBackgroundWhite(true);
        // Builds the whole page at once, so every view used in showCommentDone must already be
        // bound by initView.
        showCommentDone(response);
        return view;
    }

    /**
     * The status bar is styled again here, with the activity kept from onAttach, and light mode is
     * switched on when transparent status bars are supported.
     */
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (mActivity != null && CtripStatusBarUtil.isTransparentStatusBarSupported()) {
            CtripStatusBarUtil.setStatusBarForWhiteTitleBar(mActivity);
            CtripStatusBarUtil.setStatusBarLightMode(mActivity, true);
        }
        super.onViewCreated(view, savedInstanceState);
        // Setting the flag before the redraw lets a later count response redraw the area itself; a
        // count that came earlier is drawn by the call below.
        isViewCreated = true;
        switchBonusAndMedalView();
    }

    /**
     * Binds the view fields; views under the comment_done layout are looked up within it, the rest
     * from the fragment root.
     */
    private void initView(View view) {
        rootScrollView = view.findViewById(R.id.root_scrollview);
        questionView = view.findViewById(R.id.layout_question);
        comment_done = view.findViewById(R.id.comment_done);
        loadingView = comment_done.findViewById(R.id.loader_view);
        oplistView = comment_done.findViewById(R.id.listview);
        medalMessageDesc = comment_done.findViewById(R.id.medal_message_desc);
        dest_name = comment_done.findViewById(R.id.dest_name);
        medalImageUrl = comment_done.findViewById(R.id.medal_image);
        menuDoMoreComment = view.findViewById(R.id.comment_more);
        btnShareComment = view.findViewById(R.id.btn_share_comment_done);
        btnCommentMore = view.findViewById(R.id.btn_comment_done_more);
        tvSubmit = view.findViewById(R.id.btn_commentdone_submit);
        thank = view.findViewById(R.id.thank_message);
        thankDetail = view.findViewById(R.id.thank_detail_message);
        layoutActivityMedal = view.findViewById(R.id.fl_medal);
        layoutActivityGoodCount = view.findViewById(R.id.ll_bonus);
        tvActivityCountFood = view.findViewById(R.id.tv_activity_count_food);
        ivActivityCountFood = view.findViewById(R.id.iv_activity_count_food);
        tvActivityCountPoi = view.findViewById(R.id.tv_activity_count_poi);
        ivActivityCountPoi = view.findViewById(R.id.iv_activity_count_poi);

    }


    /**
     * Splits the success tip at "$": "Thanks$We'll review it" puts "Thanks" in the title and the
     * rest in the detail line. Without a "$" nothing changes, and "Thanks$" also changes nothing,
     * because String.split drops trailing empty strings and leaves one element.
     */
    private void subText(String desc) {
        String[] text = desc.split("\\$");
        if (text.length > 1) {
            if (!TextUtils.isEmpty(text[0])) thank.setText(text[0]);
            if (!TextUtils.isEmpty(text[1])) thankDetail.setText(text[1]);
        }
    }

    @SuppressLint("SetTextI18n")
    public void showCommentDone(final DistrictPoiCommentAddResponse response) {
        final String bannerUrl = response.bannerUrl;//优质点评和删除点评顶部广告 banner 连接 若为空 "更多点评选项"请隐藏
        subText(response.addCommentSuccessTip);
        final int commentId = response.commentId;
        final int globalPoiId = response.globalPoiId;
        DistrictAskInfoModel districtAskInfoModel = response.askInfoModel;
        questionView.initView(districtAskInfoModel, poiType);
        // This page code is set first and replaced for flight comments; onResume later sets
        // PageCode again.
        TraceUtil.changePageCode("results_comments");
        if (poiType == 10) {
            TraceUtil.changePageCode("flightcomments_finish");
        }
        // The district name is written only when a medal was won and the name is non-empty;
        // otherwise the layout default stays.
        if (!response.districtName.isEmpty() && response.isWinMedal) {
          dest_name.setText(response.districtName);
        }
        // Occurrences of the district name inside the medal description are highlighted in blue.
        medalMessageDesc.setText(GSStringUtil.getHighlightfulSpannable(response.medalMessageDesc, response.districtName, Color.parseColor("#099fde")));
        ImageLoaderHelper.displayImage(medalImageUrl, response.medalImageUrl);
        // The description is tappable only with a non-empty redirect URL; otherwise the listener
        // is cleared so an earlier one cannot fire.
        if (response.medalRedirectUrl != null && !response.medalRedirectUrl.equals("")) {
            medalMessageDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TraceUtil.write("c_" + PageCode + "_medal");
                    GSH5Util.goByUrl(getActivity(), response.medalRedirectUrl, "");
                }
            });
        } else {
            medalMessageDesc.setOnClickListener(null);
        }
        change_batch = comment_done.findViewById(R.id.change_batch);
        change_batch.setVisibility(View.GONE);
        LinearLayout container = comment_done.findViewById(R.id.comment_categorycontainer);
        LinearLayout flightcontainer = comment_done.findViewById(R.id.poimodule_flightcontainer);
        LinearLayout thankcontainer = comment_done.findViewById(R.id.thankcontainer);
        Button backtoflightbtn = comment_done.findViewById(R.id.back_to_flight);
        final GSListView gsListView = comment_done.findViewById(R.id.list_superior);
        final LinearLayout superiorContainer = comment_done.findViewById(R.id.poimodule_sphajiona_container);
        // Locally saved comment drafts and the server drafts are merged into one list that goes
        // with the location to the recommendation request.
        ArrayList<DraftGlobalPoiModel> draftGlobalPoiModels = new ArrayList<DraftGlobalPoiModel>();
        LatLngCoordModel coord = new LatLngCoordModel();
        coord.longitude = String.valueOf(longitude);
        coord.latitude = String.valueOf(latitude);
        List<GSCommentSaveModel> list = GSCommentSaveModel.getExistedComments();
        for (GSCommentSaveModel model: list) {
            DraftGlobalPoiModel draftGlobalPoiModel = new DraftGlobalPoiModel();
            draftGlobalPoiModel.globalPoiId = model.getGlobalPoiId();
            draftGlobalPoiModel.resourceType = model.getPoiType();
            draftGlobalPoiModel.resourceId = model.getPoiId();
            draftGlobalPoiModels.add(draftGlobalPoiModel);
        }
        if (draftOnLineList != null && draftOnLineList.size() > 0) {
            draftGlobalPoiModels.addAll(draftOnLineList);
        }

        // Flight variant: the medal and superior list are hidden, a back-to-flight button opens
        // the flight order page, and recommended POIs fill oplistView.
        if (poiType == 10) {
            superiorContainer.setVisibility(View.GONE);
            comment_done.findViewById(R.id.fl_medal).setVisibility(View.GONE);
            flightcontainer.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
            thankcontainer.setBackgroundResource(R.drawable.library_ui_comment_flight_success_bg);

            // The more-comments entry stays only if the response carries a banner URL.
            if (StringUtil.emptyOrNull(bannerUrl)) {
                menuDoMoreComment.setVisibility(View.GONE);
            }

            btnShareComment.setBackgroundResource(R.drawable.library_ui_icon_gs_comment_done_flight);
            btnShareComment.setTextColor(Color.WHITE);
            thankcontainer.setPadding(0, 0, 0, DeviceInfoUtil.getPixelFromDip(30));
            backtoflightbtn.setVisibility(View.VISIBLE);
            backtoflightbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // flightClass equal to "D" chooses the domestic flavor of the flight hybrid
                    // URL; a null flightClass from the arguments would throw here on click.
                    GSH5Util.goByUrl(mActivity, GSH5Url.getFlighthybridUrl(flightOrderId, flightClass.equals("D")), "");
                }
            });
            // The list stays hidden behind the loading mask until the callback hides the mask on
            // success or failure.
            loadingView.showLoadingView();
            oplistView.setVisibility(View.GONE);
            DataEvent<GetRecommendResourceResponse> recommendCallback = new DataEvent<GetRecommendResourceResponse>() {
                @Override
                public void onSuccess(GetRecommendResourceResponse getRecommendResourceResponse) {
                    if (getRecommendResourceResponse != null) {
                        oplistView.setAdapter(new GSPOICmtAdapter(mActivity, getRecommendResourceResponse.poiList));
                        oplistView.setVisibility(View.VISIBLE);
                        // The flight area is hidden only when both the flight list and the POI
                        // list are null or empty; with either one present it remains.
                        if ((getRecommendResourceResponse.flightList == null || getRecommendResourceResponse.flightList.size() == 0)
                                && (getRecommendResourceResponse.poiList == null || getRecommendResourceResponse.poiList.size() == 0)) {
                            flightcontainer.setVisibility(View.GONE);
                        }
                    }
                    loadingView.hideAllMask();
                }

                @Override
                public void onFail(int defaultCode, ResponseModel errserver) {
                    loadingView.hideAllMask();
                }
            };
            ModuleManager.getTtdSender().getRecommendResource(recommendCallback, globalPoiId, flightOrderId,
                    flightNo, draftGlobalPoiModels, coord);
        } else if (poiType == 14) {
            superiorContainer.setVisibility(View.GONE);
            comment_done.findViewById(R.id.fl_medal).setVisibility(View.GONE);
            flightcontainer.setVisibility(View.GONE);
            loadingView.showLoadingView();
            menuDoMoreComment.setVisibility(View.GONE);
            change_batch.setVisibility(View.GONE);
            final TextView tip = comment_done.findViewById(R.id.cmt_addcontainer_des);
            final ImageView icon = comment_done.findViewById(R.id.cmt_addcontainer_icon);
            icon.setVisibility(View.GONE);
            // An order id that does not parse, including the empty default, leaves 0 and hides the
            // mask early, but the request is still sent with 0.
            long orderIdL = 0;
            try {
                orderIdL = Long.parseLong(orderId);
            } catch (NumberFormatException e) {
                loadingView.hideAllMask();
            }
            // A final copy is needed because the anonymous callback below cannot capture the
            // reassigned orderIdL.
            final long parsedOrderId = orderIdL;

            GSApiManager.getCommentProductList(orderIdL, productId, new GSCallback<GetCommentProductListResponse>() {
                @Override
                public void onSuccess(@Nullable GetCommentProductListResponse responseModel) {
                    loadingView.hideAllMask();
                    // Only resultCode 0 is handled; an empty product list hides the tip, but the
                    // adapter is still set and the list shown.
                    if (responseModel != null && responseModel.result != null && responseModel.result.resultCode == 0) {
                        if (responseModel.result.commentProductDetails.isEmpty()) {
                            tip.setVisibility(View.GONE);
                        }

                        GSSuperiorCmtAdapter adapter = new GSSuperiorCmtAdapter(mActivity, responseModel.result.commentProductDetails, parsedOrderId);
                        adapter.setShowCommentIcon(true);
                        gsListView.setAdapter(adapter);
                        gsListView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(@Nullable Integer type, @Nullable String message) {
                    loadingView.hideAllMask();
                }
            });
        } else {
            // General variant: pages the recommended POIs in batches of BATCH_AMOUNT, with
            // change_batch cycling through them.
            pageIndex = 1;
            gsListView.setVisibility(View.GONE);
            poiALLList = new ArrayList<>();
            poiUseList = new ArrayList<>();
            // Moves to the next batch. With 25 items (BATCH_COUNT 2, BATCH_LEFT 5) taps show
            // 10–19, then 20–24 with currentIndex set to -10, then 0–9 again, since the next tap
            // adds 10 to reach 0. With 20 items the second tap reaches 20 with no leftover and
            // wraps straight to 0–9.
            change_batch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TraceUtil.write("c_" + PageCode + "_change");
                    poiUseList.clear();                                                                              //取出单元个数   大于0则还能切换批次
                    // With fewer than BATCH_AMOUNT items there is no full batch to switch to, so
                    // the tap ends after clearing the list and re-renders nothing.
                    if (BATCH_COUNT == 0) {
                        return;
                    }
                    ifUseEffect = true;
                    currentIndex += BATCH_AMOUNT;
                    if (currentIndex == BATCH_AMOUNT * BATCH_COUNT) {
                        if (BATCH_LEFT > 0) {
                            poiList = poiALLList.subList(currentIndex, poiALLList.size());
                            currentIndex = -BATCH_AMOUNT;
                        } else {
                            currentIndex = 0;
                            poiList = poiALLList.subList(currentIndex, BATCH_AMOUNT);
                        }
                    } else {
                        poiList = poiALLList.subList(currentIndex, BATCH_AMOUNT + currentIndex);
                    }
                    poiUseList.addAll(poiList);
                    addList(superiorContainer, poiUseList);
                }
            });

            container.setVisibility(View.GONE);
            loadingView.showLoadingView();
            DataEvent<GetRecommendResourceResponse> recommendCallback = new DataEvent<GetRecommendResourceResponse>() {
                @Override
                public void onSuccess(GetRecommendResourceResponse getRecommendResourceResponse) {
                    // A null response or poiList only removes the loading mask, as in the flight
                    // branch.
                    if (getRecommendResourceResponse == null || getRecommendResourceResponse.poiList == null) {
                        loadingView.hideAllMask();
                        return;
                    }
                    // Kept as the full list that change_batch slices; poiList and poiUseList hold
                    // views of and copies from it.
                    poiALLList = getRecommendResourceResponse.poiList;
                    if (getRecommendResourceResponse.poiList.size() > 0) {
                        container.setVisibility(View.VISIBLE);
                        // The button appears above 5 items although a batch holds 10, so lists of
                        // 6 to 9 items show a button whose tap returns early.
                        if (getRecommendResourceResponse.poiList.size() > 5) {
                            change_batch.setVisibility(View.VISIBLE);

                        }
                        // Example with 25 items: BATCH_COUNT 2 and BATCH_LEFT 5; the first batch
                        // is items 0–9. With 7 items: BATCH_COUNT 0 and BATCH_LEFT 7, so all 7 are
                        // shown.
                        int foresee = poiALLList.size() / BATCH_AMOUNT;
                        poiList = poiALLList.subList(0, BATCH_AMOUNT * foresee);
                        BATCH_COUNT = poiALLList.size() / BATCH_AMOUNT;
                        BATCH_LEFT = poiALLList.size() % BATCH_AMOUNT;

                        if (BATCH_COUNT == 0) {
                            poiList = poiALLList.subList(0, BATCH_LEFT);
                        } else {
                            poiList = poiALLList.subList(0, BATCH_AMOUNT);
                        }
                        poiUseList.clear();
                        poiUseList.addAll(poiList);
                        // The first batch is drawn and the mask removed only 3 seconds after the
                        // response, so the loader stays visible for that long.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                addList(superiorContainer, poiUseList);
                                loadingView.hideAllMask();
                            }
                        }, 3 * 1000);
                    } else {
                        loadingView.hideAllMask();
                    }
                }

                @Override
                public void onFail(int defaultCode, ResponseModel errserver) {
                    loadingView.hideAllMask();
                }
            };
            ModuleManager.getTtdSender().getRecommendResource(recommendCallback, globalPoiId, flightOrderId,
                    flightNo, draftGlobalPoiModels, coord);
            backtoflightbtn.setVisibility(View.GONE);
            flightcontainer.setVisibility(View.GONE);
            // The scratch-card red packet is offered only in this general variant and only when
            // the response allows it.
            if (response.canDoScratchCard) {
                showRedPacket(response);
            }
        }

        // Tracks the tap, opens the UGC comment home, then closes this page: it finishes the
        // activity when no fragment is on the back stack, otherwise it removes only this fragment
        // by its tag.
        menuDoMoreComment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("c_" + PageCode + "_commentmore");

                CTRouter.openUri(mActivity, "/rn_destination_ugc/main.js?CRNModuleName=rn_destination_ugc&CRNType=1&initialPage=comment_homePage", null);
                if (getFragmentManager().getBackStackEntryCount() == 0) {
                    GSCommentDoneFragment.this.finishCurrentActivity();
                } else {
                    CtripFragmentExchangeController.removeFragment(mActivity.getSupportFragmentManager(), getTag());
                }
            }
        });
        // A non-empty gift text replaces the button label; a null text would throw here.
        if (!response.shareCommentGiftText.isEmpty()) {
            btnShareComment.setText(response.shareCommentGiftText);
        }
        btnShareComment.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Fast repeated taps are dropped so one tap opens only one share sheet.
                if (Checker.isFastDoubleClick()) {
                    return;
                }
                TraceUtil.write("c_" + PageCode + "_share");
                // Any exception from building or showing the share is swallowed, so a failed share
                // leaves the page as it is.
                try {
                    GSCommentUtil comUtil = new GSCommentUtil(mActivity);
                    comUtil.shareActUI(star, poiName, poiId, bizType, commentId, commentContent);
                } catch (Exception e) {
                }
            }
        });
        btnCommentMore.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (Checker.isFastDoubleClick()) {
                    return;
                }
                // Scrolls so the content below the thank-you block, the recommendations, comes
                // into view.
                rootScrollView.scrollTo(0, thankcontainer.getBottom());
            }
        });

        // The page is shown only after every branch and listener is in place.
        comment_done.setVisibility(View.VISIBLE);
        tvSubmit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                TraceUtil.write("c_" + PageCode + "_finish");
                GSCommentDoneFragment.this.finishCurrentActivity();
            }
        });
    }

    /**
     * Shows the scratch-card red packet at most once per fragment instance. When the closed card
     * is tapped, the commit request is sent 800 ms later with the comment id and winNumber. A win
     * is shown only when the commit reports success and the add-comment response already marked a
     * win; every other case, including request failure, shows the plain prize result.
     */
    private void showRedPacket(final DistrictPoiCommentAddResponse response) {
        if (redPacketShowed) {
            return;
        }

        final GSCommentRedPacket packet = new GSCommentRedPacket(getActivity(), PageCode);
        packet.show(mActivity, response.ruleTitle);
        // Set right after show so that a second call, for example a rebuilt page, returns early.
        redPacketShowed = true;
        packet.showClosed(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        ModuleManager.getDistrictLinkedSender().scratchCardCommit(
                                new DataEvent<ScratchCardCommitResponse>() {

                                    @Override
                                    public void onFail(int defaultCode, ResponseModel errserver) {
                                        packet.showPrizeResult(response.scratchCardDoubleDesc, response.scratchCardTitle,
                                                response.commentNote, ruleLink);

                                    }

                                    @Override
                                    public void onSuccess(ScratchCardCommitResponse responseModel) {
                                        // Both flags must be true: server confirmation of the
                                        // commit and the scratchCardResult carried by the earlier
                                        // add-comment response.
                                        if (responseModel.success && response.scratchCardResult) {
                                            // 恭喜中奖
                                            // 弹出层跳转分享 分享展示优惠券描述 优惠券
                                            packet.showOpened(response.scratchCardDoubleDesc, response.commentNote,
                                                    response.scratchCardTitle, new OnClickListener() {

                                                        @Override
                                                        public void onClick(View arg0) {
                                                            // The share tap is tracked before the double-click
                                                            // check, so a repeated tap is still logged while
                                                            // only one share runs.
                                                            TraceUtil.write("c_" + PageCode + "_sharefromgift");
                                                            if (Checker.isFastDoubleClick())
                                                                return;
                                                            GSCommentUtil.shareRedPacket(mActivity, poiId, bizType, response.commentId, response.scratchCardDoubleDesc,
                                                                    response.scratchCardTitle);
                                                        }
                                                    }, ruleLink);
                                        } else {
                                            // 很遗憾 没有中奖
                                            packet.showPrizeResult(response.scratchCardDoubleDesc, response.scratchCardTitle,
                                                    response.commentNote, ruleLink);
                                        }

                                    }
                                }, response.commentId,
                                response.winNumber);
                    }
                }, 800);

            }
        }, response.ruleUrl, response.ruleTitle);
    }


    /**
     * The medal is shown only when both counts exceed 15; 16 and 15, for example, still show the
     * bonus rows. Before the count response arrives both counts are 0, so the rows read 0.
     */
    private void switchBonusAndMedalView() {
        if ((countCommentPoi > 15 && countCommentFood > 15)) {
            layoutActivityMedal.setVisibility(View.VISIBLE);
            layoutActivityGoodCount.setVisibility(View.GONE);
        } else {
            layoutActivityMedal.setVisibility(View.GONE);
            layoutActivityGoodCount.setVisibility(View.VISIBLE);
            tvActivityCountFood.setText("我的餐厅优质点评： 已发表" + countCommentFood +  "条");
            ivActivityCountFood.setImageResource(getBonusImageResourceByCommentNum(countCommentFood));
            tvActivityCountPoi.setText("我的景点优质点评： 已发表" + countCommentPoi + "条");
            ivActivityCountPoi.setImageResource(getBonusImageResourceByCommentNum(countCommentPoi));
        }
    }

    /**
     * Rebuilds the container from scratch for the given batch, so each change_batch tap replaces
     * the earlier rows. It returns without drawing when the fragment has no context, as after a
     * delayed call that arrives once it is detached.
     */
    private void addList(LinearLayout layoutcontainer, ArrayList<CommentPoiItemModel> poiUseList) {
        final Context mContext = GSCommentDoneFragment.this.getContext();
        if (mContext == null) {
            return;
        }

        layoutcontainer.removeAllViews();
        GS_ProcessDialog.getInstance();
        for (int i = 0; i < poiUseList.size(); i++) {
            // The trace index starts at 1 and counts within the current batch, not within the
            // whole list.
            final int traceIndex = i + 1;
            final CommentPoiItemModel itemModel = poiUseList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.library_ui_comment_layout_addpoi_item, null);
            ImageView poiPic = (ImageView) view.findViewById(R.id.poi_image);

            ImageLoaderHelper.displayImage(poiPic, itemModel.covImgUrl);
            ImageView ivhidden = (ImageView) view.findViewById(R.id.iv_recommand_hidden);
            ivhidden.setVisibility(View.GONE);
            TextView tvGoComment = (TextView) view.findViewById(R.id.tv_go_comment);
            TextView tvhidden = (TextView) view.findViewById(R.id.tv_recommand_hidden);
            tvhidden.setVisibility(View.GONE);
            TextView poiname = (TextView) view.findViewById(R.id.tv_poi_name);
            poiname.setText(itemModel.name);
            TextView poiename = (TextView) view.findViewById(R.id.tv_poi_en_name);
            // Empty English names, reasons and reward texts hide their views; these fields are
            // assumed non-null.
            if (itemModel.enName.equals("")) {
                poiename.setVisibility(View.GONE);
            } else {
                poiename.setVisibility(View.VISIBLE);
                poiename.setText(itemModel.enName);
            }
            TextView tv_recommand_reason = (TextView) view.findViewById(R.id.tv_recommand_reason);
            if (itemModel.recommandReason.isEmpty()) {
                tv_recommand_reason.setVisibility(View.GONE);
            } else {
                tv_recommand_reason.setVisibility(View.VISIBLE);
                tv_recommand_reason.setText(itemModel.recommandReason);
            }
            TextView tv_reward_rule = (TextView) view.findViewById(R.id.tv_reward_rule);
            LinearLayout reward = (LinearLayout) view.findViewById(R.id.ll_reward);
            if (itemModel.rewardText.isEmpty()) {
                reward.setVisibility(View.GONE);
            } else {
                reward.setVisibility(View.VISIBLE);
                tv_reward_rule.setText(itemModel.rewardText);
            }

            // One listener serves both the row and its button: it opens the add-comment flow for
            // that POI with the current productId, then finishes the host activity so this page
            // does not stay underneath.
            OnClickListener listener = new OnClickListener() {
                @Override
                public void onClick(View view) {
                    TraceUtil.write("c_comments_recommend" + traceIndex);
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("poiId", String.valueOf(itemModel.resourceId));
                    params.put("poiType", String.valueOf(itemModel.resourceType));
                    params.put("globlePoiId", String.valueOf(itemModel.globalPoiId));
                    params.put("productId", String.valueOf(productId));
                    params.put("originpage", "gs_comments_complete");
                    new AddPoiCommentAction().doAction((FragmentActivity) mContext, params);  // 跳转到新页面
                    TraceUtil.write("c_finishcommentbutton");
                    ((FragmentActivity)mContext).finish();
                }
            };
            tvGoComment.setOnClickListener(listener);
            view.setOnClickListener(listener);
            layoutcontainer.addView(view);
        }
    }

    /**
     * 根据点评数量显示相应的优质点评活动图片
     * 3，8，15
     */
    private int getBonusImageResourceByCommentNum(int commentPoiCount) {
        if (commentPoiCount < 3) {
            return R.drawable.icon_gs_bonus_level_one;
        } else if (commentPoiCount == 3) {
            return R.drawable.icon_gs_bonus_level_one;
        } else if (commentPoiCount < 8) {
            return R.drawable.icon_gs_bonus_level_one;
        } else if (commentPoiCount == 8) {
            return R.drawable.icon_gs_bonus_level_one;
        } else if (commentPoiCount < 15) {
            return R.drawable.icon_gs_bonus_level_one;
        } else {
            return R.drawable.icon_gs_bonus_level_one;
        }
    }

    /**
     * Nothing is written to outState; after recreation the fragment relies on its arguments bundle
     * again.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Set from the arguments in onCreate; 10 and 14 select the flight and product variants.
     */
    int poiType;
    int pageIndex = 1;// 列表当前页索引
    List<CommentPoiItemModel> poiList;//当前页
    ArrayList<CommentPoiItemModel> poiALLList;//所有列表

    boolean isViewCreated = false;

    /**
     * Start of the batch on screen; -BATCH_AMOUNT marks that the leftover batch was last shown, so
     * the next tap lands on 0.
     */
    int  currentIndex = 0;
    int BATCH_AMOUNT = 10;//每页多少数量，固定数量
    /**
     * Number of full batches, and BATCH_LEFT the remainder; both are recomputed when the
     * recommendations arrive.
     */
    int BATCH_COUNT = 1;//总共多少个批次
    int BATCH_LEFT = 0;//剩下的不够一个批次的数


    /**
     * The rows actually rendered; change_batch clears and refills it from poiALLList.
     */
    ArrayList<CommentPoiItemModel> poiUseList;//当前有效列表
    boolean ifUseEffect = false;
    /**
     * Carries originPage from the arguments and is sent with the page code on every resume.
     */
    Map<String, Object> traceParamMap = new HashMap<>();


    private boolean redPacketShowed = false;
    /**
     * Shared by every red-packet state; it reads response.ruleUrl when tapped, so it needs the
     * field set in onCreate.
     */
    private View.OnClickListener ruleLink = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            GSH5Util.goByUrl(mActivity,response.ruleUrl,"");
        }
    };
}
