/*
 * Drives a screen for writing a comment on a place. It reads the page arguments into a
 * DraftPageAction, then restores a local or server draft, or loads an existing comment for
 * re-editing. It binds the rating, text, media, price and recommended-food subviews. Submitting
 * copies the view values into a GSCommentSaveModel, checks the protocol box and uploads pending
 * images if there are any, otherwise a pending video. The chain then ends in a draft save or in a
 * blocked-word check followed by publishing and a done page. One Handler drives the progress
 * dialogs by message code, and a layout listener on the window decor view detects the soft
 * keyboard to show a bar of score-item tags; the static focusId and the isSavingDraft flag are the
 * state these parts share.
 */
package ctrip.android.destination.view.comment;

import ctrip.android.destination.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.destination.library.schema.GSSchema;
import ctrip.android.destination.library.utils.GSLogUtil;
import ctrip.android.destination.library.utils.GSPreferencesUtil;
import ctrip.android.destination.library.utils.GSSystemUtil;
import ctrip.android.destination.library.utils.GSToastUtil;
import ctrip.android.destination.library.utils.communication.GSCallback;
import ctrip.android.destination.repository.remote.GSApiManager;
import ctrip.android.destination.repository.remote.models.http.travelshoot.GsContentCheckResult;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictPoiCommentAddResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroyInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroySubInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DraftGlobalPoiModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.WriteCommentPageChoiceFillItemModel;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.comment.adapter.GsCommentTagAdapter;
import ctrip.android.destination.view.comment.models.GSCommentSaveModel;
import ctrip.android.destination.view.comment.mvp.draft.DraftPageAction;
import ctrip.android.destination.view.comment.mvp.draft.model.DraftModel;
import ctrip.android.destination.view.comment.mvp.draft.model.DraftModelGet;
import ctrip.android.destination.view.comment.mvp.draft.model.RequestDraftUpdate;
import ctrip.android.destination.view.comment.mvp.draft.model.ResponseDraftDelete;
import ctrip.android.destination.view.comment.mvp.model.MediaModel;
import ctrip.android.destination.view.comment.mvp.view.CommentContentLayout;
import ctrip.android.destination.view.comment.net.GSCommentAddResponse;
import ctrip.android.destination.view.comment.net.UploadVideo;
import ctrip.android.destination.view.comment.subviews.CommentPriceLayout;
import ctrip.android.destination.view.comment.subviews.CommentRecommendFoodLayout;
import ctrip.android.destination.view.comment.subviews.RatingLayout;
import ctrip.android.destination.view.comment.util.ViewUtil;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.bigpicture.ImageInfo;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.DialogHelper;
import ctrip.android.destination.view.util.GSEnv;
import ctrip.android.destination.view.util.GSStringUtil;
import ctrip.android.destination.view.util.GsClickUtils;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.GsGuidePopBuilder;
import ctrip.android.destination.view.widget.recyclerview.GSLeftSpaceDecoration;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripProcessDialogFragmentV2;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.ui.scroll.CtripVercialScrollView;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.pic.picupload.CtripFileUploader;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.JsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 点评编辑页
 */
public class GSAddCommentFragment extends GSBaseFragment {

    /**
     * Message codes for uploadPicsProcessHandler. The handler also switches on the bare values 1,
     * 10, 12 and -1, so a new code must not reuse any of those.
     */
    private static final int PROGRESS_DISMISS = 14;
    private static final int PROGRESS_DRAFT_SAVING = 15;
    private static final int PROGRESS_PUBLISH = 0;
    private static final int PROGRESS_UPLOADING = 13;
    /**
     * Request code whose result in onActivityResult carries an ImageInfo list under "piclist". A
     * non-empty list removes any chosen video.
     */
    public static final int REQUEST_PIC_MANAGE = 666;

    /**
     * Static, so it is shared by every instance and outlives a single fragment; onAttach resets it
     * to FOCUS_NONE. The edit field, the price callback and the keyboard listener all read it to
     * decide whether the tag bar may appear.
     */
    public static int focusId = TypeFocus.FOCUS_NONE;   // 记录焦点（价格、文字）
    /**
     * Runs when the text field is clicked or gains focus. If focus comes from the price field and
     * score items exist, the tag bar is shown again at once. Focus is then recorded as the comment
     * field.
     */
    private void onCommentEditClicked() {
        if (focusId == TypeFocus.FOCUS_PRICE && !pageAction.data().isScoreEmpty()) {
            tagWindow.setVisibility(View.VISIBLE);
        }
        focusId = TypeFocus.FOCUS_COMMENT;
    }

    /**
     * Values for focusId. Only FOCUS_PRICE is public, so only that value can be set from outside
     * this class.
     */
    public static final class TypeFocus {
        static final int FOCUS_NONE = 0;
        static final int FOCUS_COMMENT = 1;
        public static final int FOCUS_PRICE = 2;
    }

    //回调
    interface GlobalCallback {
        /**
         * One-shot callback. It is used to re-attach the keyboard listener once the tag bar has
         * finished its next layout.
         */
        void onCall();
    }

    //键盘的监测变化
    public class SoftKeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            // Runs on every layout pass of the window while attached. The keyboard counts as open
            // when the decor height minus the visible frame bottom exceeds the navigation bar
            // height plus 10 px. For example, decor 2000, visible bottom 1200 and nav bar 100 give
            // 800 > 110, so the keyboard is open.
            View decorView = getActivity().getWindow().getDecorView();
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            // 可见区域底部与窗口高度差超过导航栏高度时视为键盘弹出
            if (decorView.getHeight() - rect.bottom > ViewUtil.getNavigatorBarHeight(getActivity()) + 10) {
                // The listener detaches itself first. The scroll and tag-bar changes below cause
                // new layout passes, and those would otherwise re-enter this method. It is
                // attached again only after the tag bar has laid out.
                removeOnGlobalLayoutListener();  //移除监听器
                // The tag on the edit field is a one-shot marker set by its click or focus
                // handler. The scroll therefore runs once per user action, not on every keyboard
                // show.
                if (focusId == TypeFocus.FOCUS_COMMENT && contentLayout.editText.getTag() != null) {
                    // The target y is the rating block height, plus the banner height when the
                    // banner is visible, minus 2dp. For example, rating 600 px and banner 200 px
                    // with 2dp = 6 px at 3x density give 794.
                    scrollView.smoothScrollTo(scrollView.getScrollX(), //滚动到编辑区域的首地址
                            (int) (ratingLayout.getMeasuredHeight() + (commentBanner.getVisibility() == View.VISIBLE ? commentBanner.getMeasuredHeight() : 0) - GSSystemUtil.getPxFromDp(2.0F)));
                    contentLayout.editText.setTag(null);  //最后置空
                }

                showKeyboardTopPopWindow(new GlobalCallback() {
                    @Override
                    public void onCall() {
                        addOnGlobalLayoutListener();
                    }
                });
            } else {
                // With no keyboard, the tag bar hides and focusId becomes FOCUS_COMMENT through
                // closePopupWindow. The listener stays attached.
                closePopupWindow();
            }
        }

        /**
         * Zeroes the tag bar's bottom and left margins. The bar is shown only for comment focus
         * when score items exist. Then the method waits for the bar's next layout and runs the
         * callback once.
         */
        private void showKeyboardTopPopWindow(final GlobalCallback callback) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tagWindow.getLayoutParams();
            layoutParams.bottomMargin = 0;
            layoutParams.leftMargin = 0;
            tagWindow.setLayoutParams(layoutParams);
            if (focusId == TypeFocus.FOCUS_COMMENT && !pageAction.data().isScoreEmpty()) {
                tagWindow.setVisibility(View.VISIBLE);
            }

            tagWindow.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing itself first makes this a single wait. Without it, every later
                    // layout of the bar would run the callback again.
                    tagWindow.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (callback != null) {
                        callback.onCall();
                    }
                }
            });
        }
    }

    private View rootView;
    private FragmentActivity fragmentActivity;
    private RatingLayout ratingLayout;
    private CtripVercialScrollView scrollView;
    private CommentContentLayout contentLayout;
    /**
     * Bar of score-item tags shown above the keyboard; tapping a tag inserts its name into the
     * comment text. Its list is set up only when score items exist.
     */
    private View tagWindow;
    private CheckBox protocolCheckView;
    private TextView poiTitleView;
    private ImageView commentBanner;  //点评横幅
    private CommentPriceLayout avgPriceView;
    private CommentRecommendFoodLayout recommendFoodView;
    private TextView protocolCustomerView;
    private TextView protocolImageUsageView;
    /**
     * Set to true at construction. While it is true, publishing opens the RN done page and
     * onCreate skips loading the online draft list.
     */
    boolean useRNCommentDonePage = true;

    /**
     * Working copy of everything the user entered. setCommentValue refreshes it from the views
     * before submit or back, and the upload steps write remote names and the video id into it.
     * Local draft recovery replaces the whole object.
     */
    private GSCommentSaveModel draftModel = new GSCommentSaveModel(); //data
    private SoftKeyboardChangeListener softKeyboardChangeListener = null;
    /**
     * Holds the page arguments (data()), the draft request model (draft()) and the recovery and
     * dialog helpers. data() must be filled in onCreate before onCreateView, because the view
     * setup reads it.
     */
    DraftPageAction pageAction = new DraftPageAction(); //page process
    Map<String, Object> traceParamMap = new HashMap<>();
    /**
     * Skips the page trace on the first resume, since tracePageCode has already logged the page in
     * onCreate.
     */
    private boolean firstResume = true;
    /**
     * Set once the user answers the recovery dialog. Any later recovery callback then skips the
     * dialog.
     */
    private boolean confirmedDraft = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reset here because the field is static and may still hold the value left by an earlier
        // instance.
        focusId = TypeFocus.FOCUS_NONE;
        // The host must be a FragmentActivity, or the cast throws. The dialogs and done-page jumps
        // use this reference.
        fragmentActivity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //更改为白色的
        CtripStatusBarUtil.setStatusBarForWhiteTitleBar(getActivity());

        // Registers for the recommend-food and media events that the Subscribe methods handle.
        // onDestroy unregisters it.
        CtripEventBus.register(this);

        Bundle bundle = getArguments();
        // Without arguments, no page data, draft or trace is set up. onCreateView still runs
        // afterwards and reads pageAction.data().
        if (bundle == null) {
            return;
        }
        // 入参数据处理
        pageAction.data().init(bundle);

        //克隆的id属性
        pageAction.draft().cloneInfo(pageAction.data());

        //page code and trace page
        tracePageCode(bundle);

        //草稿的恢复
        draftModel.cloneIdInfo(pageAction.data());  // update page info whether isDraftRecover
        // Re-edit path: the existing comment is loaded, and the user either continues, which fills
        // the views, or leaves. If loading fails, the only choice offered is to close the page.
        if (pageAction.isReEditComment()) { // 重新编辑二次点评场景
            pageAction.recoverComment(new DraftPageAction.ICommentEditListener() {
                @Override
                public void onCommentRecover(DraftModel draftModel) {
                    // Fills the existing draftModel from the loaded comment. The views change only
                    // if the user picks continue in the dialog.
                    GSAddCommentFragment.this.draftModel.cloneDraftData(draftModel);
                    DialogHelper.showDialog(fragmentActivity, getString(1091174482),
                            getString(R.string.draft_reedit_tip),
                            getString(R.string.continue_edit_draft),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    setViewFromDraftModel();
                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    realFinish();
                                }
                            }, false);
                }

                @Override
                public void onFail() {
                    showForceCloseTip(GSStringUtil.getString(R.string.may_draft_deleted));
                }
            });
        } else {
            // Normal path: the helper reports a saved draft through one of two callbacks, one for
            // a local draft and one for a server draft. Both end in recoverDataFromCache, which
            // asks the user before filling the views.
            pageAction.recoverDraft(draftModel, new DraftPageAction.IDraftRecoverListener() {
                @Override
                public void onDraftRecoverLocal(GSCommentSaveModel draftModel) {
                    // The local draft object replaces draftModel entirely, so every later step
                    // reads and writes that object.
                    GSAddCommentFragment.this.draftModel = draftModel;  //使用本地的草稿
                    recoverDataFromCache();
                }
                @Override
                public void onDraftRecoverServer(DraftModel draftModel) {
                    GSAddCommentFragment.this.draftModel.cloneDraftData(draftModel);
                    recoverDataFromCache();
                }
            });

            // Only the native done page reads pageAction.draftList, in initArgsForCommentDone, so
            // the online list is loaded only in that case.
            if (!useRNCommentDonePage) { // 使用原生完成页：点评完成页才作查询线上草稿的处理
                pageAction.getDraftListOnLine(pageAction.draft().poiId, pageAction.draft().resourceId, pageAction.draft().resourceType);
            }
        }
    }

    /**
     * Builds the page code from the argument page code. When both "airCode" and "flightNo" are
     * present, the flight code replaces it. The method logs the page view and stores the code in
     * PageCode, which later traces and the rating layout reuse. The traced poiId falls back to
     * globalId when resourceId is 0.
     */
    private void tracePageCode(Bundle bundle) {
        String pageCode;
        traceParamMap.put("originpage", pageAction.data().originPage);

        traceParamMap.put("poiId", pageAction.data().resourceId != 0 ? pageAction.data().resourceId : pageAction.data().globalId);
        pageCode = "gs_comments_write_" + pageAction.data().pageCode;
        if (bundle.containsKey("airCode") && bundle.containsKey("flightNo")) {
            // 机票点评
            pageCode = "gs_comments_write_flight";
        }
        TraceUtil.logPage(pageCode, traceParamMap);
        PageCode = pageCode;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {  //防止重复插入，不用处理第二次进来
            firstResume = false;
        } else {
            TraceUtil.logPage(PageCode, traceParamMap);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so no container applies the layout params from the root of
        // the layout file.
        rootView = inflater.inflate(R.layout.gs_comment_add, null);

        // Order matters: initViewAndListener assigns the view fields that initComponent then
        // fills.
        initViewAndListener();
        initComponent();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attached only after the view exists, because the listener reads tagWindow, scrollView
        // and the other view fields.
        addOnGlobalLayoutListener();
    }

    /**
     * @Description :页面非活动状态处理
     */
    @Override
    public void onPause() {
        // Hides the tag bar while the keyboard listener is active, so the bar is not left showing
        // when the page comes back.
        if (softKeyboardChangeListener != null) {
            closePopupWindow();
        }
        super.onPause();
    }

    /**
     * @Description : 自定义菜事件响应
     */
    @Subscribe
    public void onReceiveAddCustomRecommendFood(CommentExtraCatagroySubInfoModel foodInfo) {
        // addCustomFood returns the running count of custom dishes, and the recommend view shows
        // that count as its hint.
        int num = pageAction.data().addCustomFood(foodInfo);

        //显示自定义的菜肴个数
        recommendFoodView.resetHint(num);
    }

    /**
     * 接收到指定的图片
     */
    @Subscribe
    public void onEvent(JSONObject jsonObject) {
        // Media picker result. A non-empty videoPath means a video was chosen; otherwise the image
        // list replaces the gallery. Images and video exclude each other, so each branch clears
        // the other kind from the draft request, the model and the layout.
        if (null == jsonObject || jsonObject.isEmpty()) {
            return;
        }
        String videoPath = "";
        String videoThumb = "";
        ArrayList imageList = new ArrayList<>();

        if (jsonObject.containsKey("videoPath")) videoPath = jsonObject.getString("videoPath");
        if (jsonObject.containsKey("videoThumb")) videoThumb = jsonObject.getString("videoThumb");
        // The cast expects an ArrayList under "imageList". If the key is absent, the list stays
        // empty and the gallery is cleared.
        if (jsonObject.containsKey("imageList")) imageList = (ArrayList) jsonObject.get("imageList");

        if (TextUtils.isEmpty(videoPath)) {
            pageAction.draft().cleanVideo();
            draftModel.cleanVideoData();
            contentLayout.cleanVideo();

            // After the gallery update, the model takes its photo list back from the layout, so
            // both hold the same images.
            contentLayout.updateGallery(imageList, true);
            draftModel.setImageInfoList(contentLayout.getUploadPhoto());
        } else {
            pageAction.draft().cleanImage();
            draftModel.setImageInfoList(new ArrayList<ImageInfo>());
            contentLayout.cleanImage();

            MediaModel mediaModel = new MediaModel.Builder().videoPath(videoPath).videoThumb(videoThumb).build();
            draftModel.setMediaModel(mediaModel);
            contentLayout.updateVideo(mediaModel, false);
        }
    }

    /**
     * Remove-then-add keeps at most one keyboard listener attached. When there are no score items
     * nothing is attached, so the keyboard handling and the tag bar stay off for such pages.
     */
    private void addOnGlobalLayoutListener() {
        removeOnGlobalLayoutListener();
        if (softKeyboardChangeListener == null && !pageAction.data().isScoreEmpty()) {
            softKeyboardChangeListener = new SoftKeyboardChangeListener();
            getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(softKeyboardChangeListener);
        }
    }

    private void removeOnGlobalLayoutListener() {
        //移除监听事件
        if (softKeyboardChangeListener != null) {
            // Must use the same decor view observer as the add. The field is nulled so the next
            // add builds a fresh listener.
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(softKeyboardChangeListener);
            softKeyboardChangeListener = null;
        }
    }

    @Override
    public void onDestroy() {
        // Detached before super, so the decor view stops calling into this fragment's views once
        // it is destroyed.
        removeOnGlobalLayoutListener();
        super.onDestroy();

        CtripEventBus.unregister(this);  //注销事件监听
    }

    /**
     * @Description :返回事件捕获
     */
    @Override
    public boolean onBack() {
        // onBackAction returns false only on paths that have already finished the page themselves.
        // It returns true when a dialog now decides what happens.
        return onBackAction();
    }

    /**
     * @Description : 活动返回之后
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored. Every branch reads extras from data, so data
        // must be non-null for an OK result.
        if (resultCode == Activity.RESULT_OK) {
            // Selected tags with catagroyId 0 are user-typed dishes. Each one whose name is not
            // yet in the food category's sub list is appended to it, so the list offered later
            // includes it.
            if (requestCode == 4393) {  //推荐菜返回
                ArrayList<CommentExtraCatagroySubInfoModel> chooseFoods = (ArrayList<CommentExtraCatagroySubInfoModel>) data.getSerializableExtra("SELECTED_TAGS");
                recommendFoodView.setRecommendText(chooseFoods);

                if (chooseFoods != null) {
                    CommentExtraCatagroyInfoModel foodRecommentInfo = null;
                    // The food category is matched by its name constant or by id 1. If several
                    // categories match, the last one wins.
                    for (CommentExtraCatagroyInfoModel infoModel : pageAction.data().extraCategoryInfoList) {
                        if ("\u83dc".equals(infoModel.catagroyName) || infoModel.catagroyId == 1) {
                            foodRecommentInfo = infoModel;
                        }
                    }

                    for (CommentExtraCatagroySubInfoModel chooseFood : chooseFoods) {
                        if (chooseFood.catagroyId == 0 && foodRecommentInfo != null) {
                            // Duplicates are found by name; when either name is null, the two
                            // entries never count as equal.
                            boolean isAddCustomss = false;
                            for (CommentExtraCatagroySubInfoModel subFoodInfo : foodRecommentInfo.subInfoList) {
                                if (subFoodInfo.catagroyName != null && chooseFood.catagroyName != null
                                        && subFoodInfo.catagroyName.equals(chooseFood.catagroyName)) {
                                    isAddCustomss = true;
                                }
                            }
                            if (!isAddCustomss) {
                                foodRecommentInfo.subInfoList.add(chooseFood);
                            }
                        }
                    }
                }
            } else if (requestCode == REQUEST_PIC_MANAGE) { // 图片返回
                ArrayList<ImageInfo> result = (ArrayList<ImageInfo>) data.getSerializableExtra("piclist");
                // A non-empty list drops any video. The gallery is updated with the result even
                // when the list is empty or null.
                if (result != null && !result.isEmpty()) {
                    pageAction.draft().cleanVideo();
                    draftModel.cleanVideoData();
                    contentLayout.cleanVideo();
                }
                contentLayout.updateGallery(result, true);
            } else if (requestCode == CommentContentLayout.COMMENT_REQUEST_CODE) {
                // init_view true means the video was removed on that screen. The model and the
                // draft drop it, and the layout is reset with the media model that now holds no
                // video.
                if (data.getBooleanExtra("init_view", false)) {
                    draftModel.cleanVideoData();
                    pageAction.draft().cleanVideo();
                    contentLayout.updateVideo(draftModel.getMediaModel(), true);
                }
            }
        }
    }

    /**
     * Dismisses the dialog and forgets it, so the next showProcessView builds a new one.
     */
    @Override
    public void removeProcessView() {
        if (progressDialogFragment != null) {
            progressDialogFragment.dismiss();
        }
        progressDialogFragment = null;
    }

    /**
     * At most one progress dialog exists. While it does, showProcessView only changes its text.
     */
    private CtripProcessDialogFragmentV2 progressDialogFragment;
    @Override
    public void showProcessView(boolean isOnBackPressed, String bussinessCode, boolean isCanceledAlways, final boolean isCompatibilityCancel, String processText, final View.OnClickListener processListener) {
        if (progressDialogFragment == null) {
            Bundle bundle = new Bundle();
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS, "");
            builder.setBackable(isOnBackPressed).setSpaceable(isCompatibilityCancel).setDialogContext(processText).setCompatibilityCancelListener(null);
            builder.setBussinessCancleable(isOnBackPressed);
            bundle.putSerializable("CtripHDBaseDialogFragment", builder);
            progressDialogFragment = CtripProcessDialogFragmentV2.getInstance(bundle);
            progressDialogFragment.setCancelable(isCanceledAlways);

            progressDialogFragment.mBussinessCode = bussinessCode;
            if (processListener != null) {
                progressDialogFragment.setSingleDialogFragmentCallBack(new CtripSingleDialogFragmentCallBack() {
                    @Override
                    public void onSingleBtnClick(String btnContext) {
                        processListener.onClick(null);
                    }
                });
            }

            try {
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.add(progressDialogFragment, "CtripProcessDialog");
                ft.commitAllowingStateLoss();
            } catch (Exception e) {
                Map<String, String> b = new HashMap<>();
                b.put("step", "show processView while addComment");
                b.put("description", "getFragmentManager is Null");
                b.put("extra", e.getMessage());
                TraceUtil.logDevTrace("gs_add_comment_fragment", b);
            }
        } else {
            uploadPicsProcess(processText);
        }
    }
    /**
     * One-based count of successful image uploads. It is placed in arg1 of the progress messages,
     * though the handler only switches on what.
     */
    private int uploadPicIndex;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the fragment. sendEmptyMessage from upload callbacks queues work onto that looper.
     * dispatchMessage, used in the image upload, runs handleMessage at once on the caller's
     * thread.
     */
    Handler uploadPicsProcessHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PROGRESS_PUBLISH: //发表中
                    showProcessView(false, "", false, false, "\u6b63\u5728\u53d1\u8868", null);
                    break;
                // Shows the uploading dialog if none exists; otherwise it only updates the text.
                case 1: //上传进度
                    if (progressDialogFragment == null) {
                        showProcessView(false, "", false, false, "\u6b63\u5728\u4e0a\u4f20", null);
                    } else {
                        uploadPicsProcess("\u6b63\u5728\u4e0a\u4f20");
                    }
                    break;
                // Takes its text from the message bundle under the key "text".
                case 10:
                    showProcessView(false, "", false, false, msg.getData().getString("text"), null);
                    break;
                case 12:
                    uploadPicsProcess("\u6b63\u5728\u5904\u7406");
                    break;
                case PROGRESS_UPLOADING:
                    showProcessView(false, "", false, false, "\u6b63\u5728\u4e0a\u4f20", null);
                    break;
                case PROGRESS_DISMISS:
                    removeProcessView();
                    break;
                case PROGRESS_DRAFT_SAVING:
                    showProcessView(false, "", false, false, "\u4fdd\u5b58\u8349\u7a3f\u4e2d", null);
                    break;
                // -1 and any unknown code close the dialog.
                case -1:
                default:
                    removeProcessView();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Copies the current view state into draftModel. Submit and back both call it first, so the
     * emptiness checks and the uploads see fresh values. Price is read only while the price view
     * is shown, and a null media model leaves the previous one in place.
     */
    private void setCommentValue() {
        draftModel.setRatingMain(ratingLayout.getRattingMain());

        draftModel.setSubRatingBeans(ratingLayout.getRattingList());

        draftModel.setContent(contentLayout.getCommentContent());

        draftModel.recommendParentTagId = recommendFoodView.getParentTagId();

        draftModel.setRecommendFoodList(recommendFoodView.getSelectedFoodList());

        if (avgPriceView.getVisibility() == View.VISIBLE) {
            draftModel.setPrice(avgPriceView.getPrice());
        }

        draftModel.setImageInfoList(contentLayout.getUploadPhoto());

        MediaModel mediaModel = contentLayout.getMediaModel();
        if (mediaModel != null) {
            draftModel.setMediaModel(mediaModel);
        }
    }


    /**
     * Start of the upload chain shared by publishing and draft saving. Images come first, and a
     * video is uploaded only when no image needs uploading. Each successful branch ends in
     * uploadCompleteAll, which reads isSavingDraft to choose the next step.
     */
    private void checkUpload() {
        if (draftModel.hasImageNeedUpload()) { //图片是否需要上传
            startUploadImage();
        } else if (draftModel.hasVideoNeedUpload()) {
            startUploadVideo();
        } else {
            uploadCompleteAll();
        }
    }

    /**
     * Decides what the shared upload chain ends in and which failure toast appears. It is true
     * only after the back dialog's save button; the submit button resets it to false.
     */
    private boolean isSavingDraft = false;

    /**
     * Shows the uploading dialog, then uploads the model's video file. Both callbacks switch to
     * the UI thread with runOnUiThread before continuing or touching the dialog.
     */
    private void startUploadVideo() {
        UploadVideo uploadVideo = new UploadVideo();
        uploadPicsProcessHandler.sendEmptyMessage(PROGRESS_UPLOADING);
        uploadVideo.uploadVideo(draftModel.getMediaModel().getVideoPath(), new UploadVideo.VideoUploadCallback() {
            @Override
            public void complete(long images, long elite) {
                // The first complete() argument is stored as the video id before the thread
                // switch.
                draftModel.setVideoId(images);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadCompleteAll();
                    }
                });
            }

            @Override
            public void fail(Exception e) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // -1 closes the progress dialog. The toast tells a failed draft save apart
                        // from a failed publish.
                        uploadPicsProcessHandler.sendEmptyMessage(-1);
                        if (isSavingDraft) {
                            GSToastUtil.show(R.string.send_draft_failed);
                        } else {
                            GSToastUtil.show(R.string.send_comment_failed);
                        }
                    }
                });
            }
        }, "DianPing");
    }

    /**
     * Uploads every image that DraftPageAction.needUpload accepts, using the filtered file when
     * the image has one. isConcurrent false sends them one at a time. The results are mapped back
     * onto the model by uploadImageComplete.
     */
    private void startUploadImage() {
        uploadPicIndex = 1;

        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("poiId", String.valueOf(pageAction.data().resourceId));
            params.putAll(traceParamMap);
            // A NullPointerException while building the trace is swallowed, so tracing cannot stop
            // the upload.
            TraceUtil.logTrace("o_" + PageCode + "_picture", params);
        } catch (NullPointerException e) {
        }
        TraceUtil.logCode("c_comment_uploadPhotoStart", traceParamMap);
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = uploadPicIndex;
        // dispatchMessage runs the handler on this thread right away, so the dialog is shown
        // before the upload starts.
        uploadPicsProcessHandler.dispatchMessage(msg);
        CtripFileUploader fileUploader = new CtripFileUploader();
        ArrayList<CtripFileUploader.ImageUploadOption> imageOpts = new ArrayList<>();

        for (int i = 0; i < draftModel.getImageInfoList().size(); i++) {
            ImageInfo imageInfo = draftModel.getImageInfoList().get(i);
            if (DraftPageAction.needUpload(imageInfo)) {
                CtripFileUploader.ImageUploadOption imageOpt = new CtripFileUploader.ImageUploadOption();
                imageOpt.channel = "tg";
                // 若有滤镜则获取滤镜路径
                String filePath = imageInfo.allPath;
                if (imageInfo.hasFilterImage())
                    filePath = imageInfo.filterPath;
                imageOpt.filePath = filePath;
                imageOpt.isPublic = true;
                imageOpt.needExif = true;
                imageOpts.add(imageOpt);
            }
        }
        CtripFileUploader.ExtraConfig extraConfig = new CtripFileUploader.ExtraConfig();
        extraConfig.isConcurrent = false;
        uploadPicIndex = 1;
        fileUploader.uploadImageFileList(imageOpts, extraConfig, new CtripFileUploader.UploadFileListCallBack() {
            @Override
            public void complete(ArrayList<CtripFileUploader.UploadResultInfo> uploadResultInfos) {
                // Every result's success flag is checked; the list is treated as
                // succeeded or failed as a whole.
                boolean allSucceeded = uploadResultInfos != null && uploadResultInfos.size() > 0;
                // An empty or null result list counts as a failure.
                for (int i = 0; allSucceeded && i < uploadResultInfos.size(); i++)
                    allSucceeded = uploadResultInfos.get(i).uploadResult;
                // On success, each result is applied in turn. Each uploadImageComplete call fills
                // the next image that needs upload and has no remote name yet, so n results fill
                // the first n such images in list order.
                if (allSucceeded) {
                    for (int i = 0; i < uploadResultInfos.size(); i++)
                        uploadImageComplete(i, uploadResultInfos.get(i).remoteFileName, uploadResultInfos.get(i).remoteFilePath);
                    TraceUtil.logCode("c_comment_uploadPhotoSucc", traceParamMap);
                    uploadCompleteAll();
                    return;
                }
                TraceUtil.logCode("c_comment_uploadPhotoFail", traceParamMap);
                // -1 closes the dialog. No image gets a remote name, because results are applied
                // only when every upload succeeded.
                uploadPicsProcessHandler.sendEmptyMessage(-1);
                if (isSavingDraft) {
                    GSToastUtil.show("\u8349\u7a3f\u56fe\u7247\u4fdd\u5b58\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u65b0\u4e0a\u4f20\u56fe\u7247\u548c\u6587\u5b57");
                } else {
                    GSToastUtil.show("\u70b9\u8bc4\u53d1\u8868\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u65b0\u4e0a\u4f20\u56fe\u7247\u548c\u6587\u5b57");
                }
            }

            @Override
            public void process(CtripFileUploader.UploadResultInfo uploadResultInfo) {
                if (uploadResultInfo.uploadResult) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.arg1 = uploadPicIndex;
                    uploadPicsProcessHandler.dispatchMessage(msg);
                    uploadPicIndex++;
                }
            }
        });
    }

    /*
     * 点评图片处理进度
     */
    private void uploadPicsProcess(String text) {
        // Changes the text only when the dialog already has a view. Otherwise it asks the handler
        // to show the publishing dialog.
        if (progressDialogFragment != null && progressDialogFragment.getView() != null) {
            progressDialogFragment.setContentText(text);
        } else if (uploadPicsProcessHandler != null) {
            uploadPicsProcessHandler.sendEmptyMessage(PROGRESS_PUBLISH);
        }
    }

    /**
     * @Description : 页面活动之后的数据恢复
     */
    private void recoverDataFromCache() {
        // confirmedDraft limits the dialog to one answer per page. An empty draft shows nothing
        // and leaves the views blank.
        if (confirmedDraft) return;

        if (draftModel.isContentEmpty()) return;// 点评草稿的内容数据为空那么就不提示用户

        DialogHelper.showDialog(fragmentActivity,
                "\u60a8\u6709\u4e00\u6761\u672a\u5b8c\u6210\u7684\u70b9\u8bc4\uff0c\u662f\u5426\u7ee7\u7eed\u7f16\u8f91\u672a\u5b8c\u6210\u7684\u70b9\u8bc4\uff1f",
                "\u7ee7\u7eed\u7f16\u8f91", "\u6e05\u7a7a\u8349\u7a3f",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Continuing marks the page as based on a draft. That changes what back
                        // does if the content is later emptied.
                        pageAction.isDraftRecover = true;
                        confirmedDraft = true;
                        setViewFromDraftModel();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmedDraft = true;
                        // Clearing deletes the local copy and the server draft, ignoring the
                        // result. It then zeroes the comment id in both the model and the request,
                        // so a later save sends id 0.
                        draftModel.delete();

                        pageAction.isDraftRecover = false;
                        doDraftDelete(draftModel.commentId);
                        draftModel.commentId = 0;
                        pageAction.draft().commentId = 0;
                        draftModel.clearContent();
                    }
                });
    }

    /**
     * @Description :根据草稿设置界面数据
     */
    private void setViewFromDraftModel() {
        // Pushes the draft into every subview, then rebuilds the custom-dish list that
        // addCustomFood keeps. It adds the first sub item of each food-type image category and
        // each recommended dish with catagroyId 0. The hint then shows the final count.
        ratingLayout.recoverDataFromCache(pageAction.data().fastScore, draftModel.getRatingMain(),
                draftModel.getSubRatingBeans());
        contentLayout.recoverDataFromCache(draftModel.getContent(),
                draftModel.getImageInfoList(), draftModel.getMediaModel());

        avgPriceView.recoverDataFromCache(draftModel.getPrice());
        recommendFoodView.setRecommendText(draftModel.getRecommendFoodList());

        for (ImageInfo imageInfo : draftModel.getImageInfoList()) {
            if (imageInfo.pictureCatagroyInfoModel == null) {
                continue;
            }

            if (DraftPageAction.isFoodType(imageInfo.pictureCatagroyInfoModel)) {
                if (imageInfo.pictureCatagroyInfoModel.subInfoList != null && !imageInfo.pictureCatagroyInfoModel.subInfoList.isEmpty()) {
                    pageAction.data().addCustomFood(imageInfo.pictureCatagroyInfoModel.subInfoList.get(0));
                }
            }
        }

        for (CommentExtraCatagroySubInfoModel foodInfo : draftModel.getRecommendFoodList()) {
            if (foodInfo.catagroyId == 0) {
                pageAction.data().addCustomFood(foodInfo);
            }
        }

        recommendFoodView.resetHint(pageAction.data().getCustomFoodNum());
    }

    /**
     * The request is sent and both outcomes are ignored. Callers continue without waiting for it.
     */
    private void doDraftDelete(int commentId) {
        GSApiManager.draftDelete(commentId, new GSCallback<ResponseDraftDelete>() {
            @Override
            public void onSuccess(ResponseDraftDelete delete) {
            }

            @Override
            public void onFailure(Integer code, String msg) {
            }
        });
    }

    private void initViewAndListener() {
        ratingLayout = rootView.findViewById(R.id.gs_comment_add_rating_parent);
        scrollView = rootView.findViewById(R.id.gs_comment_add_scroll_view_id);
        contentLayout = rootView.findViewById(R.id.gs_comment_add_content);

        contentLayout.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag marks that the user put focus here, so the keyboard listener scrolls the
                // editor into view once.
                contentLayout.editText.setTag(new Object());
                onCommentEditClicked();
            }
        });
        contentLayout.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    contentLayout.editText.setTag(new Object());
                    onCommentEditClicked();
                } else {
                    // Losing focus clears the recorded focus, so the next keyboard show does not
                    // bring up the tag bar.
                    focusId = TypeFocus.FOCUS_NONE;
                }
            }
        });

        contentLayout.setOnGalleryChangeListener(new OnGalleryChangeListener() {
            @Override
            public void onGalleryUpdate(int position) {
                // Receives the gallery size; the drag guide appears only from two items up.
                showDragImageGuide(position);
            }
        });

        rootView.findViewById(R.id.set_return_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackAction();
            }
        });
        TextView addTv = rootView.findViewById(R.id.gs_comment_add_submit);
        addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick double taps are ignored. isSavingDraft is cleared so the chain ends in
                // publishing even after an earlier draft-save attempt.
                if (GsClickUtils.isFastDoubleClick()) return;

                isSavingDraft = false;
                setCommentValue();
                // Any exception from the checks or from starting the uploads closes the progress
                // dialog.
                try {
                    if (checkAll()) {
                        checkUpload();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    uploadPicsProcessHandler.sendEmptyMessage(-1);
                }
            }
        });

        protocolCheckView = rootView.findViewById(R.id.gs_comment_add_protocol_check);
        poiTitleView = rootView.findViewById(R.id.gs_comment_add_title);
        commentBanner = rootView.findViewById(R.id.gs_comment_add_title_des);
        avgPriceView = rootView.findViewById(R.id.gs_comment_add_price);
        recommendFoodView = rootView.findViewById(R.id.gs_comment_add_recommend);
        protocolCustomerView = rootView.findViewById(R.id.gs_comment_protocol_customer);
        protocolCustomerView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        protocolImageUsageView = rootView.findViewById(R.id.gs_comment_protocol_image_usage);
        protocolImageUsageView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        tagWindow = rootView.findViewById(R.id.gs_comment_tag_window);
        // The tag list is set up only when score items exist. Without them the keyboard listener
        // is never attached, so the bar stays hidden.
        if (!pageAction.data().isScoreEmpty()) {
            RecyclerView recyclerView = tagWindow.findViewById(R.id.gs_comment_score_recyclerview);
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addItemDecoration(new GSLeftSpaceDecoration(DeviceUtil.getPixelFromDip(8)));
            recyclerView.setAdapter(new GsCommentTagAdapter(fragmentActivity, pageAction.data().scoreItemsList,
                    new GsCommentTagAdapter.OnTagItemClick() {
                        @Override
                        public void onItemClick(int position) {

                            // Inserts the item name, wrapped in the two bracket characters, at the
                            // cursor. A newline goes before it unless the text is empty or the
                            // cursor sits on an empty line. The cursor moves past the insert. For
                            // example, text "ab" with the cursor at 2 and name X inserts four
                            // characters and leaves the cursor at 6.
                            int index = contentLayout.editText.getSelectionStart();
                            Editable editable = contentLayout.editText.getText();
                            String ts = isFirstLetter() || TextUtils.isEmpty(contentLayout.editText.getText().toString()) ?
                                    String.format("\u3010%s\u3011", pageAction.data().scoreItemsList.get(position).businessName) :
                                    String.format("\n\u3010%s\u3011", pageAction.data().scoreItemsList.get(position).businessName);

                            editable.insert(index, ts);
                            contentLayout.editText.setSelection(index + ts.length());
                        }
                    }));
        }
    }

    /**
     * Fills the views from page data and wires the protocol links; it runs after
     * initViewAndListener. The banner shows only when both the image url and the rule url are set,
     * and tapping it opens the rule url.
     */
    private void initComponent() {
        poiTitleView.setText(pageAction.data().poiName);
        if (TextUtils.isEmpty(pageAction.data().commentBannerUrl) ||
                TextUtils.isEmpty(pageAction.data().ruleUrl)) {
            commentBanner.setVisibility(View.GONE);
            commentBanner.setOnClickListener(null);
        } else {
            commentBanner.setVisibility(View.VISIBLE);
            ImageLoaderHelper.displayImage(commentBanner, pageAction.data().commentBannerUrl);
            commentBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (GsClickUtils.isFastDoubleClick()) return;
                    if (pageAction.data().ruleUrl != null) {
                        GSH5Util.goByUrl(getActivity(), pageAction.data().ruleUrl, "");
                    }
                }
            });
        }
        // GSCommentUtil decides from the poi type whether the sub ratings are hidden. PageCode,
        // set in onCreate, is passed for tracing.
        ratingLayout.initData(pageAction.data().scoreItemsList, pageAction.data().resourceId, GSCommentUtil.hideSubRating(pageAction.data().poiType), PageCode);
        ratingLayout.initMainRating(pageAction.data().fastScore);

        // The content layout gets resourceId, or globalId when resourceId is 0, which is the same
        // fallback the trace uses.
        int _rid = pageAction.data().resourceId != 0 ? pageAction.data().resourceId : pageAction.data().globalId;
        contentLayout.init(this, pageAction.data().extraCategoryInfoList, pageAction.data().contentTip,
                pageAction.data().uploadImageTip, pageAction.data().poiType, _rid);
        contentLayout.initSetting(pageAction.data().hideVideo, pageAction.data().hideRedPacketTip);

        // The choice items decide which extra fields appear. Type 2 shows the price field and type
        // 1 shows the recommended-food picker. Any other type only reveals the container.
        if (!pageAction.data().isChoiceFillEmpty()) {   // 客人/人均消费
            rootView.findViewById(R.id.gs_comment_add_customer_cost).setVisibility(View.VISIBLE);

            for (WriteCommentPageChoiceFillItemModel fillItemModel : pageAction.data().choiceFillItemsList) {
                if (fillItemModel.choiceFillItemType == 2) {     // 人均消费
                    String costName = fillItemModel.name;
                    avgPriceView.setVisibility(View.VISIBLE);
                    avgPriceView.init(costName, new CommentPriceLayout.OnPriceFocused() {
                        @Override
                        public void onFocused() {
                            // Focus on the price field hides the tag bar, because tags are
                            // inserted into the comment text, not the price.
                            closePopupWindow();
                        }
                    });

                } else if (fillItemModel.choiceFillItemType == 1) {        // 推荐菜
                    String recommendFoodName = fillItemModel.name;
                    recommendFoodView.setVisibility(View.VISIBLE);
                    recommendFoodView.init(this, recommendFoodName, pageAction.data().extraCategoryInfoList);
                }
            }
        }

        // Market-type pages show different protocol texts and open different pages. Both sets of
        // links ignore quick double taps.
        if (pageAction.data().isMarketType()) {
            protocolCustomerView.setText(GSStringUtil.getString(R.string.protocol_customer_for_market));
            protocolImageUsageView.setText(GSStringUtil.getString(R.string.protocol_image_usage_for_market));

            protocolCustomerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (GsClickUtils.isFastDoubleClick()) return;
                    GSH5Util.goByUrl2(getActivity(), "https://m.travel.example/webapp/vipwelfare/rightsInterest/welfareagreement?navBarStyle=white", " ", "", true, false);
                }
            });
            protocolImageUsageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (GsClickUtils.isFastDoubleClick()) return;
                    GSH5Util.goByUrl2(getActivity(), "https://m.travel.example/webapp/vipwelfare/rightsInterest/reviewrule?navBarStyle=white", " ", "", true, false);
                }
            });
        } else {
            protocolCustomerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (GsClickUtils.isFastDoubleClick()) return;
                    GSH5Util.goByUrl(getActivity(), "http://m.travel.example/webapp/you/common/userAgreement.html", "");
                }
            });
            protocolImageUsageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (GsClickUtils.isFastDoubleClick()) return;
                    GSH5Util.goByUrl(getActivity(), "http://m.travel.example/webapp/you/common/imageRule.html?navBarStyle=white", "");
                }
            });
        }
    }

    /**
     * Reloaded from preferences on each call, so the field keeps no state of its own between
     * calls.
     */
    boolean firstMultiImage = true;

    /**
     * Shows the drag guide while the stored preference flag is true; the flag is cleared before
     * the guide shows, so it appears once. The x offset is 1.7 fifths of the screen width, and the
     * y offset is 40% of the media container height, upward. For example, width 1080 gives 1080/5
     * = 216, times 1.7 = 367, and height 500 gives -(50*4) = -200. The guide closes after 2500 ms.
     */
    public void showDragImageGuide(int gallerySize) {
        if (gallerySize <= 1) {
            return;
        }

        firstMultiImage = GSPreferencesUtil.getBoolean("gs_comment_first_multi_image", true);
        if (!firstMultiImage) {
            return;
        }
        GSPreferencesUtil.putBoolean("gs_comment_first_multi_image", false);

        int dragBtnCenterLeft = (int) (DeviceUtil.getScreenWidth() / 5 * 1.7);
        int dragBtnCenterTop = -(contentLayout.getMediaContainer().getHeight() / 10 * 4);

        new GsGuidePopBuilder(getContext(), R.layout.gs_comment_guide_dragging)
                .anchorAt(contentLayout.getMediaContainer())
                .offset(dragBtnCenterLeft, dragBtnCenterTop)
                .showOnAutoDismiss(2500);
    }

    /**
     * @Description :返回事件
     */
    private boolean onBackAction() {
        // Pages with hideDraft never offer a draft; they close the keyboard and finish at once.
        if (pageAction.data().hideDraft) {
            contentLayout.hideInputMethodWindows();
            realFinish();
            return false;
        }

        // Re-edit pages hand back to a dialog whose confirm button finishes without saving.
        if (pageAction.isReEditComment()) {
            pageAction.onBackDialogReedit(getActivity(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    realFinish();
                }
            });
        } else {
            setCommentValue();
            // Empty content: a recovered draft asks before deleting the server draft and closing.
            // A fresh page deletes the local copy and closes without asking.
            if (draftModel.isContentEmpty()) {
                if (pageAction.isDraftRecover) { //从草稿恢复的
                    pageAction.onBackDraftEmptyConfirm(getActivity(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                doDraftDelete(draftModel.commentId);
                            } catch (Exception e){}
                            finishCurrentActivity();
                        }
                    });
                } else {
                    draftModel.delete();
                    contentLayout.hideInputMethodWindows();

                    realFinish();
                    return false;
                }
            } else {
                // Non-empty content: the dialog offers save, which runs the upload chain ending in
                // doCommentSaveDraft. It also offers discard, which closes without saving, and
                // cancel, which stays on the page.
                View.OnClickListener confirmAction = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isSavingDraft = true;
                        checkUpload();
                    }
                };

                View.OnClickListener dumpAction = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishCurrentActivity();
                    }
                };

                View.OnClickListener cancelAction = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                };

                pageAction.onBackDialogDraft(getActivity(), confirmAction, dumpAction, cancelAction);
            }
        }
        // Tells the caller the press is handled, because a dialog now decides what happens.
        return true;
    }

    /**
     * Finishes the whole activity when the page is hosted alone; otherwise it pops only this
     * fragment.
     */
    private void realFinish() {
        if (pageAction.data().isSingleActivity) {
            getActivity().finish();
        } else {
            removeTopFragment();
        }
    }

    /**
     * Saves the draft after the uploads. A request with no id takes the model's id. Result 0
     * stores the returned id and closes, and result 1 closes. Any other result, or a failed
     * request, shows a toast and keeps the page open.
     */
    private void doCommentSaveDraft() {
        uploadPicsProcessHandler.sendEmptyMessage(PROGRESS_DRAFT_SAVING);

        DraftModel draftBook = pageAction.draft();
        if (draftBook.commentId == 0) { //当前修改的模式
            draftBook.commentId = draftModel.commentId;
        }

        draftBook.cloneCachedData(draftModel); //数据克隆
        GSApiManager.draftUpdate(draftBook, new GSCallback<RequestDraftUpdate.Response>() {
            @Override
            public void onSuccess(RequestDraftUpdate.Response response) {
                uploadPicsProcessHandler.sendEmptyMessage(PROGRESS_DISMISS);

                if (response.result == 0) {
                    draftModel.commentId = response.commentId;
                    realFinish();
                } else if (response.result == 1) {
                    realFinish();
                } else {
                    GSToastUtil.show(getString(1091174493));
                }
            }

            @Override
            public void onFailure(Integer code, String msg) {
                uploadPicsProcessHandler.sendEmptyMessage(PROGRESS_DISMISS);
                GSToastUtil.show(getString(1091174493));
            }
        });
    }

    /**
     * Empty required fields block submit with no toast from this method. An unticked protocol box
     * blocks submit with a toast and a trace.
     */
    private boolean checkAll() {
        if (draftModel.isEmptyNecessary()) { //都是空的
            return false;
        }
        if (!protocolCheckView.isChecked()) {
            GSToastUtil.show(getString(R.string.com_protocol_hint));
            TraceUtil.logCode("c_rules", traceParamMap);
            return false;
        }
        return true;
    }


    /**
     * @param index    :位置
     * @param fileName :远程文件名称
     * @param filePath :远程文件路径
     * @Description : 上传图片后的处理
     */
    private void uploadImageComplete(int index, String fileName, String filePath) {
        // index serves only as a bound: an index past the list size is ignored. The remote name
        // goes to the first image that needs upload and has no eName yet. If that image's id is
        // non-zero, the id is cleared and the local file at allPath is deleted. eName gets a
        // leading slash, so "abc.jpg" becomes "/abc.jpg".
        if (draftModel.getImageInfoList().size() <= index) {
            return;
        }

        for (ImageInfo imageInfo : draftModel.getImageInfoList()) {
            if (DraftPageAction.needUpload(imageInfo) && TextUtils.isEmpty(imageInfo.eName)) {
                // id不为0时重置id并删除本地图片
                if (imageInfo.id != 0) {
                    imageInfo.id = 0;
                    try {
                        new File(imageInfo.allPath).delete();
                    } catch (Exception e) {
                        // 删除文件失败，不做任何处理
                    }
                }
                imageInfo.eName = "/" + fileName;
                imageInfo.path = filePath;
                return;
            }
        }
    }

    /**
     * isSavingDraft is set before checkUpload: false by the submit button, true by the back
     * dialog. Here it selects draft save or publish.
     */
    private void uploadCompleteAll() {
        if (isSavingDraft) {
            doCommentSaveDraft();
        } else {
            checkCommentContent();
        }
    }

    /**
     * Sends the packaged text plus any recommended-dish text, joined by a comma, to the
     * blocked-word check. Only code 0 with result 6 goes on to publish. Result 10 shows the
     * blocked-word message. Any other result, a null result or a failure shows the check-failed
     * message, and all three close the dialog.
     */
    private void checkCommentContent() {
        uploadPicsProcessHandler.sendEmptyMessage(PROGRESS_PUBLISH);

        StringBuffer buffer = draftModel.packageCheckContent();
        String recommentatory = recommendFoodView.getRecommendText();
        if (!TextUtils.isEmpty(recommentatory)) {
            buffer.append(",");
            buffer.append(recommentatory);
        }
        GSApiManager.checkBlackWords(buffer.toString(), new GSCallback<GsContentCheckResult>() {
            @Override
            public void onSuccess(GsContentCheckResult result) {
                if (result != null) {
                    if (result.getCode() == 0 && result.getResult() == 6) {
                        doCommentPublishJava();
                    } else {
                        uploadPicsProcessHandler.sendEmptyMessage(PROGRESS_DISMISS);
                        GSToastUtil.show(getString(result.getResult() == 10 ? R.string.black_word : R.string.black_word_check_failed));
                    }
                } else {
                    uploadPicsProcessHandler.sendEmptyMessage(PROGRESS_DISMISS);
                    GSToastUtil.show(getString(R.string.black_word_check_failed));
                }
            }

            @Override
            public void onFailure(Integer code, String msg) {
                uploadPicsProcessHandler.sendEmptyMessage(PROGRESS_DISMISS);
                GSToastUtil.show(getString(R.string.black_word_check_failed));
            }
        });
    }

    /**
     * Copies the model into the draft request and publishes it. HTTP code 200 passes the inner
     * result on. A null response or any other code is traced and shown as an error. A failed
     * request goes to processPublishFail.
     */
    private void doCommentPublishJava() {
        pageAction.tracePublish(traceParamMap);

        DraftModel draftBook = pageAction.draft();
        draftBook.cloneCachedData(draftModel);

        GSApiManager.addCommentForH5(draftBook, new GSCallback<GSCommentAddResponse>() {
            @Override
            public void onSuccess(GSCommentAddResponse response) {
                uploadPicsProcessHandler.sendEmptyMessage(PROGRESS_DISMISS);
                if(response == null){
                    DraftPageAction.tracePublishFail("JAVA Request Success but Request Result Null");
                    GSToastUtil.show(getString(R.string.com_comment_write_error));
                }else if (response.code == 200) { //http请求成功
                    processPublishResult(response.result);
                } else {
                    DraftPageAction.tracePublishFail("Message: " + response.code + " - " + response.msg);
                    GSToastUtil.show(getString(R.string.com_comment_write_error));
                }
            }

            @Override
            public void onFailure(Integer code, String msg) {
                processPublishFail(code, msg);
            }
        });
    }

    /**
     * On success it traces, shows the server message or a default, deletes the local draft, opens
     * the done page and finishes the activity. On failure it traces commentId, the message and
     * publishState, and the page stays open for another try.
     */
    private void processPublishResult(DistrictPoiCommentAddResponse rns) {
        if (rns == null) {
            DraftPageAction.tracePublishFail("Request Success but Request Result is Null");
            GSToastUtil.show(getString(R.string.com_comment_write_error));
        } else if (rns.result) { //java接口返回的结果
            TraceUtil.logCode("c_comment_msgSubmitSucc", traceParamMap);  // 点评提交成功
            GSToastUtil.show(TextUtils.isEmpty(rns.resultMessage) ?
                    getString(R.string.comment_done_gs) : rns.resultMessage);  //点评发表成功

            draftModel.delete();

            // 跳转到发表点评完成页
            if (useRNCommentDonePage) { // RN 点评完成页
                jumpToRNCommentDonePage(rns);
            } else { // 原生点评完成页
                jumpToNativeCommentDonePage(rns);
            }
            finishCurrentActivity();
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("ErrorMessage", "CommitId: " + rns.commentId + ",Message: " + rns.resultMessage);
            params.put("State", rns.publishState);
            params.putAll(traceParamMap);
            TraceUtil.logCode("c_comment_msgSubmitFail", params); // 点评提交失败
            GSToastUtil.show(TextUtils.isEmpty(rns.resultMessage) ? getString(1091174494) : rns.resultMessage);  //点评发表失败
        }
    }

    /**
     * Closes the dialog and shows the server message when there is one, otherwise a generic error.
     * Both branches trace the error code.
     */
    private void processPublishFail(int code, String msg) {
        uploadPicsProcessHandler.sendEmptyMessage(PROGRESS_DISMISS);
        if(TextUtils.isEmpty(msg)){
            DraftPageAction.tracePublishFail("processPublishFail, errorCode: " + code);
            GSToastUtil.show(R.string.com_comment_write_error);
        } else {
            DraftPageAction.tracePublishFail("processPublishFail, errorCode: " + code + ",errorMessage: " + msg);
            GSToastUtil.show(msg);
        }
    }

    /**
     * Builds the RN done-page path as a query string. The poi name, the response JSON and the
     * comment content are Base64-encoded with NO_WRAP, so no line breaks enter the query. An empty
     * poi name falls back to resourceId. Poi type 14 adds the order and product ids, and type 10
     * adds the order id only.
     */
    private void jumpToRNCommentDonePage(DistrictPoiCommentAddResponse rns) {
        int poiType = pageAction.data().poiType;
        String poiName = pageAction.data().poiName;
        String poiNameParam;
        if (!TextUtils.isEmpty(pageAction.data().poiName)) {
            poiNameParam = poiName;
        } else {
            poiNameParam = String.valueOf(pageAction.data().resourceId);
        }
        StringBuilder builder = new StringBuilder("/rn_destination_comment/main.js?");
        builder.append("CRNModuleName=rn_destination_comment")
                .append("&CRNType=1")
                .append("&poiId=").append(pageAction.data().resourceId)
                .append("&globalPoiId=").append(pageAction.data().globalId)
                .append("&poiType=").append(poiType)
                .append("&resourceType=").append(pageAction.data().resourceType)
                .append("&poiName=").append(Base64.encodeToString(poiNameParam.getBytes(), Base64.NO_WRAP))
                .append("&dataModel=").append(Base64.encodeToString(JsonUtils.toJson(rns).getBytes(), Base64.NO_WRAP))
                .append("&commentContent=").append(TextUtils.isEmpty(draftModel.getContent()) ? "" : Base64.encodeToString(draftModel.getContent().getBytes(), Base64.NO_WRAP))
                .append("&score=").append(draftModel.getRatingMain())
                .append("&latitude=").append(CTLocationUtil.getCachedLatitude())
                .append("&longitude=").append(CTLocationUtil.getCachedLongitude())
                .append("&originpage=").append(pageAction.data().originPage)
                .append("&uid=").append(CtripLoginManager.getUserModel().userID)
        ;
        if (pageAction.isReEditComment()) {
            builder.append("&isEdit=1");
        }
        if (poiType == 14) {
            builder.append("&orderid=").append(pageAction.data().orderId)
                    .append("&excludeProductId=").append(pageAction.data().productId);
        } else if (poiType == 10) {
            builder.append("&orderid=").append(pageAction.data().orderId);
        }
        String path = builder.toString();
        GSLogUtil.w("jumpToCommentDonePage", "\u8df3\u8f6c\u5230\u70b9\u8bc4\u5b8c\u6210\u9875\u9762, url=" + path);
        GSSchema.goToBySchema(fragmentActivity, GSEnv.crnUrlBuild(path));
    }

    private void jumpToNativeCommentDonePage(DistrictPoiCommentAddResponse rns) {
        // Poi type 10 with a non-empty nextStepUrl opens that H5 page instead of the native done
        // page.
        Bundle newBundle = initArgsForCommentDone();
        newBundle.putSerializable("response", rns);
        // 有下一步跳转地址时打开H5
        if (pageAction.data().poiType == 10 && !rns.nextStepUrl.isEmpty()) {
            GSH5Util.goByUrl(fragmentActivity, rns.nextStepUrl, null);
        } else {
            GSGenericFragmentActivity.start(fragmentActivity, GSCommentDoneFragment.class, newBundle);
        }
    }

    /**
     * Online drafts other than the one just published, matched by commentId, are passed on as
     * global poi entries. The key is absent when the list is empty. fastScore is the main rating
     * cut to an int.
     */
    private Bundle initArgsForCommentDone() {
        Bundle bundle = new Bundle();
        bundle.putInt("poiType", pageAction.data().poiType);
        bundle.putString("key_order_id", pageAction.data().orderId);
        bundle.putLong("key_productId", pageAction.data().productId);
        bundle.putString("originPage", pageAction.data().originPage);
        bundle.putString("poiSource", pageAction.data().poiSource);
        bundle.putString("flightClass", pageAction.data().flightClass);
        bundle.putString("flightNo", pageAction.data().flightNo);
        bundle.putInt("fastScore", (int) ratingLayout.getRattingMain());
        bundle.putString("poiName", pageAction.data().poiName);
        bundle.putInt("resourceId", pageAction.data().resourceId);
        bundle.putInt("resourceType", pageAction.data().resourceType);
        bundle.putString("comment_content", draftModel.getContent());

        if (!pageAction.draftList.isEmpty()) {
            ArrayList<DraftGlobalPoiModel> draftOnlineList = new ArrayList<>();

            for (DraftModelGet draftItem : pageAction.draftList) {
                if (draftItem.commentId == draftModel.commentId) {
                    continue;
                }

                DraftGlobalPoiModel draftGlobalPoiModel = new DraftGlobalPoiModel();
                draftGlobalPoiModel.resourceId = draftItem.resourceId;
                draftGlobalPoiModel.resourceType = draftItem.resourceType;
                draftGlobalPoiModel.globalPoiId = draftItem.poiId;
                draftOnlineList.add(draftGlobalPoiModel);
            }
            bundle.putSerializable("draftOnLineList", draftOnlineList);
        }
        return bundle;
    }

    /**
     * 判断光标是否位于两个相邻换行符之间的空行
     */
    private boolean isFirstLetter() {
        // True when the newline after the cursor directly follows the newline before it, that is,
        // when the cursor sits on an empty line. For example, "a\n\nb" with the cursor at 2 gives
        // positions 1 and 2, a difference of 1.
        int selection = contentLayout.editText.getSelectionStart();
        int[] searchIndex = searchAllIndex(contentLayout.editText.getText().toString(), selection);
        if (searchIndex.length == 1)
            return false;

        return searchIndex[1] - searchIndex[0] == 1;
    }

    /**
     * 获取光标前后两个换行符的位置
     */
    private int[] searchAllIndex(String text, int selection) {
        // Walks the newlines from left to right and stops at the first pair that has one before
        // the cursor and the next at or after it. With no such pair, slot 1 stays 0 and slot 0
        // holds the last newline (or 0), so the difference is zero or negative.
        int[] arrays = new int[2];
        int indexO = text.indexOf("\n");
        while (indexO != -1) {
            arrays[0] = indexO;
            indexO = text.indexOf("\n", indexO + 1);

            if (arrays[0] < selection && indexO >= selection) {
                arrays[1] = indexO;
                break;
            }
        }
        return arrays;
    }

    /**
     * Hides the tag bar and sets focusId to FOCUS_COMMENT. A later keyboard show with no focus
     * change in between therefore shows the bar again.
     */
    private void closePopupWindow() {
        tagWindow.setVisibility(View.GONE);
        focusId = TypeFocus.FOCUS_COMMENT;
    }

    /*
     * 图片选中状态改变回调接口
     */
    public interface OnGalleryChangeListener {
        /**
         * Receives the gallery size after a change; this fragment uses it to decide whether to
         * show the drag guide.
         */
        void onGalleryUpdate(int gallerySize);
    }

    /**
     * Info dialog whose only action finishes the page. It is used when the comment to re-edit
     * cannot be loaded.
     */
    private void showForceCloseTip(String msg) {
        DialogHelper.showInfo(getActivity(), msg, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                realFinish();
            }
        }, false);
    }
}
