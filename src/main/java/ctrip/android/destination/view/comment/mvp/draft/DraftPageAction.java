/*
 * Holds the state of the comment-writing page and the draft logic around it. DraftPageInfo is
 * filled from the launch Bundle by init, while a DraftModel holds the comment content being
 * restored or edited. recoverDraft first migrates legacy local caches into GSCommentSaveModel,
 * then uses a matching local draft with content, and otherwise queries the server. recoverComment
 * loads an existing comment by id through the same request path. Both read their ids from the
 * current draftInfo, so those must be set through draft() before the call, and results arrive
 * through the two listener interfaces.
 */
package ctrip.android.destination.view.comment.mvp.draft;

import ctrip.android.destination.R;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import ctrip.android.destination.library.utils.communication.GSCallback;
import ctrip.android.destination.repository.remote.GSApiManager;
import ctrip.android.destination.repository.remote.old.business.districtEx.WriteCommentPageConfigResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroyInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroySubInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.WriteCommentPageChoiceFillItemModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.WriteCommentPageConfigScoreItemModel;
import ctrip.android.destination.view.comment.models.GSCommentModel;
import ctrip.android.destination.view.comment.models.GSCommentSaveModel;
import ctrip.android.destination.view.comment.mvp.draft.model.DraftModel;
import ctrip.android.destination.view.comment.mvp.draft.model.DraftModelGet;
import ctrip.android.destination.view.comment.mvp.draft.model.RequestDraftGet;
import ctrip.android.destination.view.comment.mvp.draft.model.RequestDraftList;
import ctrip.android.destination.view.common.bigpicture.ImageInfo;
import ctrip.android.destination.view.util.DialogHelper;
import ctrip.android.destination.view.util.GSStringUtil;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * One instance serves one page: pageInfo keeps the same object for its lifetime, while draftInfo
 * is swapped for a new object on each successful server load.
 */
public class DraftPageAction {
    /**
     * Holds constructor defaults until data().init(bundle) is called on it.
     */
    private DraftPageInfo pageInfo = new DraftPageInfo();
    /**
     * Reassigned by recoverComment and recoverDraft on a successful server response, so a
     * reference taken from draft() earlier goes stale. The local recovery path instead copies into
     * the existing object via cloneCachedData.
     */
    private DraftModel draftInfo = new DraftModel();
    public boolean isDraftRecover = false;
    /**
     * Filled asynchronously by getDraftListOnLine. It is cleared and refilled only when a response
     * carries a non-null commentInfo list, so a failed or empty response leaves the previous
     * contents.
     */
    public ArrayList<DraftModelGet> draftList = new ArrayList<>();

    /**
     * Launch parameters and server-supplied page configuration for the comment page; the
     * constructor gives defaults and init(Bundle) overwrites them from the launch extras.
     */
    public static class DraftPageInfo {
        public int editCommentId;
        public String originPage;
        public String poiSource;
        public String poiName;
        public int destId;
        public int resourceId;
        public int poiType;
        public int resourceType;
        public int sourceType;
        public String pageCode;
        public int businessType;
        public int globalId;
        public String orderId;
        public long externalResourceId;
        /**
         * Set only when the bundle has both airCode and flightNo; otherwise all three stay empty
         * strings.
         */
        public String airCode, flightNo, flightClass; // 修改航班所需数据
        public int businessId;
        public String poiAddress;
        //提交订单相关
        public long productId = 0;
        /**
         * Stays -1 when the bundle has no fastScore key.
         */
        public int fastScore = -1;
        public String ruleTitle;
        public String ruleUrl;
        public WriteCommentPageConfigResponse commentPageConfig;
        public ArrayList<WriteCommentPageConfigScoreItemModel> scoreItemsList = new ArrayList<>();
        public ArrayList<WriteCommentPageChoiceFillItemModel> choiceFillItemsList = new ArrayList<>();
        public String commentBannerDesc = "";
        public String commentBannerUrl = "";
        public String contentTip = "";
        public String uploadImageTip = "";
        public ArrayList<CommentExtraCatagroyInfoModel> extraCategoryInfoList = new ArrayList<>();

        public boolean hideVideo = false;
        public boolean hideDraft = false;
        public boolean hideRedPacketTip = false;
        public boolean isSingleActivity = false; //是否是活动入口进入的单页面

        /**
         * Gives the string fields empty values so reads before init do not see null. init can
         * later set several of them to null, because Bundle.getString returns null for a missing
         * key.
         */
        public DraftPageInfo() {
            pageCode = "";
            orderId = "";
            poiName = "";
            poiSource = "";
            originPage = "";
            externalResourceId = 0;
            airCode = "";
            flightNo = "";
            flightClass = "";
            commentBannerDesc = "";
            commentBannerUrl = "";
            contentTip = "";
            uploadImageTip = "";

            scoreItemsList = new ArrayList<>();
            choiceFillItemsList = new ArrayList<>();
        }

        /**
         * Reads launch extras from a non-null bundle. Missing int keys read as 0, except
         * sourceType, which defaults to 1, and fastScore, which defaults to -1.
         */
        public void init(Bundle bundle) {
            editCommentId = bundle.getInt("gs_edit_comment_id");
            destId = bundle.getInt("districtId");
            resourceId = bundle.getInt("resourceId");
            poiType = bundle.getInt("poiType");
            resourceType = bundle.getInt("resourceType");
            sourceType = bundle.getInt("sourceType", 1);
            businessType = bundle.getInt("businessType", 0);

            globalId = bundle.getInt("global");

            businessId = bundle.getInt("businessId");
            // poiName is overwritten only when its key exists, so it otherwise keeps "". The
            // string extras read below become null when absent.
            if (bundle.containsKey("poiName")) poiName = bundle.getString("poiName");
            poiAddress = bundle.getString("poiAddress");
            poiSource = bundle.getString("poiSource");
            originPage = bundle.getString("originPage");
            pageCode = bundle.getString("page_code");

            // The order id arrives under the poiCode key and is also parsed as a number into
            // externalResourceId; for example "12345" gives 12345L.
            orderId = bundle.getString("poiCode");//订单id
            if (!TextUtils.isEmpty(orderId)) {
                try {
                    externalResourceId = Long.parseLong(orderId);
                } catch (Exception e) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("ErrorMessage", "cast YouPin orderId to externalResourceId fail "+ orderId);
                    TraceUtil.write("c_gs_comment_cast_params_fail", map);
                }
            }

            if (bundle.containsKey("airCode") && bundle.containsKey("flightNo")) {
                airCode = bundle.getString("airCode");
                flightNo = bundle.getString("flightNo");
                flightClass = bundle.getString("flightClass");
            }

            // Without the key, productId keeps its field default of 0.
            if(bundle.containsKey("key_productId")) {
                productId = bundle.getLong("key_productId", 0);
            }

            fastScore = bundle.getInt("fastScore", -1);

            ruleTitle = bundle.getString("cmtRuleTitle");
            ruleUrl = bundle.getString("cmtRuleUrl");
            // When a config is present, each list or tip is taken from it only if non-empty, so
            // the empty defaults remain otherwise. The lists are assigned by reference, so later
            // edits to them also change the config object.
            commentPageConfig = (WriteCommentPageConfigResponse)bundle.getSerializable("key_config_response");
            if (commentPageConfig != null) {
                if (!commentPageConfig.scoreItemsList.isEmpty()) scoreItemsList = commentPageConfig.scoreItemsList;
                if (!TextUtils.isEmpty(commentPageConfig.contentTip) && !commentPageConfig.contentTip.isEmpty()) contentTip = commentPageConfig.contentTip;
                if (!commentPageConfig.uploadImageTip.isEmpty()) uploadImageTip = commentPageConfig.uploadImageTip;

                if (!commentPageConfig.choiceFillItemsList.isEmpty()) choiceFillItemsList = commentPageConfig.choiceFillItemsList;
            }

            // Both banner values become null when their keys are absent.
            commentBannerDesc = bundle.getString("key_comment_banner_desc");
            commentBannerUrl = bundle.getString("key_comment_banner_url");

            // A missing extra gives null, which is replaced by an empty list so that addCustomFood
            // and getCustomFoodNum can always iterate it.
            extraCategoryInfoList = (ArrayList<CommentExtraCatagroyInfoModel>)bundle.getSerializable("key_extra_category_info");
            if (extraCategoryInfoList == null) extraCategoryInfoList = new ArrayList<>();

            // isActivity is a presence flag and its value is ignored; the three hide flags read
            // their boolean values and default to false.
            if (bundle.containsKey("isActivity")) isSingleActivity = true;
            if (bundle.containsKey("hideVideo")) hideVideo = bundle.getBoolean("hideVideo", false);
            if (bundle.containsKey("hideDraft")) hideDraft = bundle.getBoolean("hideDraft", false);
            if (bundle.containsKey("hideRedPacket")) hideRedPacketTip = bundle.getBoolean("hideRedPacket", false);
        }

        /**
         * True only when resourceType is 69.
         */
        public final boolean isMarketType() {
            return this.resourceType == 69;
        }

        /**
         * Both empty checks also treat a null list as empty, covering configs that assigned a null
         * list.
         */
        public final boolean isScoreEmpty() {
            return scoreItemsList == null || scoreItemsList.isEmpty();
        }

        public final boolean isChoiceFillEmpty() {
            return choiceFillItemsList == null || choiceFillItemsList.isEmpty();
        }

        /**
         * 填充添加用户自定义添加的美食
         */
        public int addCustomFood(CommentExtraCatagroySubInfoModel customFood) {
            // Returns 0 for a null or unnamed item, or when no food category exists. Otherwise it
            // adds the item unless a sub-item already has the same name, then returns the food
            // category's sub-item count. For example, with sub-items [A, B], adding B returns 2
            // and leaves the list unchanged, while adding C returns 3.
            if (customFood == null || TextUtils.isEmpty(customFood.catagroyName)) return 0;

            CommentExtraCatagroyInfoModel foodCategory = null;
            // Only the first category that isFoodType accepts is used, and it is given an empty
            // sub-list if it has none.
            for (CommentExtraCatagroyInfoModel category : extraCategoryInfoList) {
                if (!isFoodType(category)) continue;

                if (category.subInfoList == null) {
                    category.subInfoList = new ArrayList<>();
                }
                foodCategory = category;
                break;
            }

            if (foodCategory == null) return 0;
            if (foodCategory.subInfoList == null) {
                foodCategory.subInfoList = new ArrayList<>();
            }

            // Duplicates are found by exact, case-sensitive name equality; sub-items with a null
            // name never match.
            boolean isSame = false;
            for (CommentExtraCatagroySubInfoModel subInfo : foodCategory.subInfoList) {
                if (subInfo.catagroyName != null && subInfo.catagroyName.equals(customFood.catagroyName)) {
                    isSame = true;
                    break;
                }
            }
            if (!isSame) foodCategory.subInfoList.add(customFood);
            return foodCategory.subInfoList.size();
        }

        /**
         * Reports the sub-item count of the first food category, or 0 when there is none. It reads
         * that category's subInfoList as it is and does not create one.
         */
        public int getCustomFoodNum() {
            for (CommentExtraCatagroyInfoModel category : extraCategoryInfoList) {
                if (isFoodType(category)) {
                    return category.subInfoList.size();
                }
            }
            return 0;
        }
    }

    /**
     * Returns the same object on every call, so changes made through it are seen by all holders.
     */
    public final DraftPageInfo data() {
        return this.pageInfo;
    }

    /**
     * True when init read a non-zero gs_edit_comment_id, marking an existing comment being edited.
     */
    public boolean isReEditComment() {
        return this.pageInfo.editCommentId != 0;
    }

    public final DraftModel draft() {
        return draftInfo;
    }

    /**
     * At most one of these methods is called per recoverDraft call, and neither is called when the
     * server request fails or returns nothing.
     */
    public interface IDraftRecoverListener {
        void onDraftRecoverLocal(GSCommentSaveModel model);
        void onDraftRecoverServer(DraftModel info);
    }

    /**
     * onFail covers a failed request, an empty response and any exception thrown during conversion
     * or recovery.
     */
    public interface ICommentEditListener {
        void onCommentRecover(DraftModel info);
        void onFail();
    }

    /**
     * Queries by draftInfo.commentId together with the poi and resource ids already on draftInfo.
     * On success, draftInfo is replaced by the converted result before the listener receives it.
     */
    public void recoverComment(ICommentEditListener listener) {
        getServerData(draftInfo.commentId, draftInfo.poiId, draftInfo.resourceId, draftInfo.resourceType,
                new GSCallback<RequestDraftGet.Response>() {
                    @Override
                    public void onSuccess(@Nullable RequestDraftGet.Response response) {
                        if (response == null || response.result == null) {
                            listener.onFail();
                        } else {
                            try {
                                draftInfo = response.result.convertToDraft();
                                listener.onCommentRecover(draftInfo);
                            } catch (Exception ignore) {
                                listener.onFail();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@Nullable Integer code, @Nullable String msg) {
                        listener.onFail();
                    }
                });
    }

    public void recoverDraft(GSCommentSaveModel currentSavedModel, IDraftRecoverListener listener) {
        List<GSCommentModel> localModelOld = GSCommentModel.getExistedComments();
        List<GSCommentSaveModel> localModels = null;
        // Every legacy GSCommentModel cache is converted and saved as a GSCommentSaveModel before
        // the new-model list is read, so migrated drafts take part in the matching below.
        if (localModelOld != null && !localModelOld.isEmpty()) {
            for (GSCommentModel local : localModelOld) {
                convertModel(local);
            }
        }

        localModels = GSCommentSaveModel.getExistedComments();

        // The first stored model with the same poiType and poiId replaces the caller's model. When
        // currentSavedModel is null, no lookup happens and the server is asked.
        if (currentSavedModel != null && localModels != null && !localModels.isEmpty()) {
            for (GSCommentSaveModel local : localModels) {
                if (local.getPoiType() == currentSavedModel.getPoiType()
                        && local.getPoiId() == currentSavedModel.getPoiId()) {
                    currentSavedModel = local;
                    break;
                }
            }
        }

        // The server is queried when there is no model, when the model has a non-zero commentId,
        // or when it has no content. For example, a local model with commentId 0 and some text is
        // recovered locally instead.
        if ((currentSavedModel == null || currentSavedModel.commentId != 0)
                || currentSavedModel.isContentEmpty()) {
            // Uses commentId 0, so the server lookup goes by poi and resource only. Failures,
            // empty responses and conversion errors are silent, and no listener method is called.
            getServerDraftInfo(draftInfo.poiId, draftInfo.resourceId, draftInfo.resourceType, new GSCallback<RequestDraftGet.Response>() {
                @Override
                public void onSuccess(@Nullable final RequestDraftGet.Response response) {
                    if (response != null && response.result != null) {
                        try {
                            draftInfo = response.result.convertToDraft();
                            listener.onDraftRecoverServer(draftInfo);
                        } catch (Exception ignore) {
                        }
                    }
                }

                @Override
                public void onFailure(@Nullable Integer state, @Nullable String msg) {

                }
            });
        } else {
            try {
                // 本地有未发布的草稿时优先使用本地草稿
                draftInfo.cloneCachedData(currentSavedModel);
                listener.onDraftRecoverLocal(currentSavedModel);
                // Deletion comes after the listener, so a local draft is restored only once. If
                // cloning or the listener throws, the deletion is skipped and the stored copy
                // remains.
                currentSavedModel.delete();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Draft lookup is the same query as comment lookup with commentId fixed at 0.
     */
    private void getServerDraftInfo(int poiId, int resId, int resType, GSCallback<RequestDraftGet.Response> listener) {
        getServerData( 0, poiId, resId, resType, listener);
    }

    /**
     * Passes all four values through unchanged; the call is asynchronous and the result reaches
     * the caller only through the callback.
     */
    private void getServerData(int commentId, int poiId, int resId, int resType, GSCallback<RequestDraftGet.Response> listener) {
        RequestDraftGet.Request request = new RequestDraftGet.Request();
        request.commentId = commentId;
        request.poiId = poiId;
        request.resourceId = resId;
        request.resourceType = resType;
        GSApiManager.draftQueryById(request, listener);
    }

    /**
     * Takes no listener, so results are visible only through draftList after the response arrives.
     */
    public void getDraftListOnLine(int poiId, int resId, int resType) {
        RequestDraftList.Request request = new RequestDraftList.Request();
        request.poiId = poiId;
        request.resourceId = resId;
        request.resourceType = resType;
        GSApiManager.draftList(request,
                new GSCallback<RequestDraftList.Response>() {

                    @Override
                    public void onSuccess(@Nullable RequestDraftList.Response response) {
                        if (response != null && response.result != null && response.result.commentInfo != null) {
                            draftList.clear();
                            draftList.addAll(response.result.commentInfo);
                        }
                    }

                    @Override
                    public void onFailure(@Nullable Integer state, @Nullable String msg) {
                    }
                });
    }

    /**
     * 退出编辑时的草稿保存确认弹窗
     */
    public void onBackDialogDraft(final FragmentActivity activity,
                                  final View.OnClickListener onSaveListener,
                                  final View.OnClickListener onDeleteListener,
                                  final View.OnClickListener onCancelListener) {
        // Shows nothing when activity is null. Otherwise it builds a bottom-anchored, full-width
        // dialog whose three buttons share one listener, and any of the callbacks may be null.
        if (activity == null) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.gs_Theme_Comment_gs_Dialog);
        View custom = activity.getLayoutInflater().inflate(R.layout.gs_sub_comment_draft_confirm_dialog, null);
        View saveDraftBtn = custom.findViewById(R.id.write_comment_btn_confirmSave);
        TextView giveUpSaveBtn = (TextView) custom.findViewById(R.id.write_comment_btn_ConfirmDelete);
        TextView continueEditBtn = (TextView) custom.findViewById(R.id.write_comment_btn_ConfirmCancel);
        TextView textView = (TextView) custom.findViewById(R.id.write_comment_draft_listen_tip);

        // The tip text is built as HTML so that Html.fromHtml turns the font tag into a coloured
        // span on the highlighted part.
        CharSequence formattedText = Html.fromHtml("发表优质点评有机会赢"
                + String.format("<font color='#FF6913'>%1$s</font>", "100积分")
                +",确定放弃编辑?");

        textView.setText(formattedText);
        // Back press and taps outside the dialog also close it, and in that case none of the three
        // callbacks run.
        dialog.setCancelable(true);
        dialog.setContentView(custom);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (null != window) {
            // Places the dialog at the bottom of the screen and stretches it to full width, with
            // its height following the content.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            if (null != params) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            window.setAttributes(params);
        }

        // Dispatches by the clicked view's id, so each button reaches only its own callback.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before any callback runs, so every callback sees it
                // already closed.
                dialog.dismiss();
                if (v.getId() == R.id.write_comment_btn_confirmSave) {
                    if (onSaveListener != null) {
                        onSaveListener.onClick(v);
                    }
                } else if (v.getId() == R.id.write_comment_btn_ConfirmDelete) {
                    if (onDeleteListener != null) {
                        onDeleteListener.onClick(v);
                    }
                } else if (v.getId() == R.id.write_comment_btn_ConfirmCancel) {
                    if (onCancelListener != null) {
                        onCancelListener.onClick(v);
                    }
                }
            }
        };

        saveDraftBtn.setOnClickListener(listener);
        giveUpSaveBtn.setOnClickListener(listener);
        continueEditBtn.setOnClickListener(listener);
        dialog.show();
    }

    /**
     * 重新编辑点评时的退出确认弹窗，仅放弃按钮回调。
     */
    public void onBackDialogReedit(final FragmentActivity activity,
                                   final View.OnClickListener givUpListener
                                   ) {
        // Uses the same window setup as onBackDialogDraft, but only the give-up button reaches a
        // callback; taps on continue and save-draft just dismiss the dialog.
        if (activity == null) {
            return;
        }

        final Dialog dialog = new Dialog(activity, R.style.gs_Theme_Comment_gs_Dialog);
        View custom = activity.getLayoutInflater().inflate(R.layout.gs_sub_comment_back_click_layout, null);
        TextView continueBtn = (TextView) custom.findViewById(R.id.gs_sub_comment_back_continue_publish);
        TextView giveUpBtn = (TextView) custom.findViewById(R.id.gs_sub_comment_back_give_up_write_comment);
        TextView saveDraftBtn = (TextView) custom.findViewById(R.id.gs_sub_comment_back_save_draft);

        dialog.setCancelable(true);
        dialog.setContentView(custom);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            if (null != params) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            window.setAttributes(params);
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (v.getId() == R.id.gs_sub_comment_back_give_up_write_comment) {
                    if (givUpListener != null) {
                        givUpListener.onClick(v);
                    }
                }
            }
        };
        continueBtn.setOnClickListener(listener);
        giveUpBtn.setOnClickListener(listener);
        saveDraftBtn.setOnClickListener(listener);
        dialog.show();
    }

    /**
     * Logs a submit-start event with a summary of the page ids plus the caller's extra entries.
     * Because putAll runs after the summary is stored, an extra commentParamIds key replaces the
     * summary. A null extra throws inside the try, and the event is still logged with the summary
     * only.
     */
    public void tracePublish(Map<String, Object> extra) {
        Map<String, Object> map = new HashMap<>();
        try {
            StringBuffer params = new StringBuffer();
            // The poiId entry carries pageInfo.resourceId. A resulting string looks like "poiId =
            // 10, poiType = 2, globalId = 0, productId = 0, poiSource = null", since StringBuffer
            // appends a null field as "null".
            params.append("poiId = ").append(pageInfo.resourceId)
                    .append(", poiType = ").append(pageInfo.poiType)
                    .append(", globalId = ").append(pageInfo.globalId)
                    .append(", productId = ").append(pageInfo.productId)
                    .append(", poiSource = ").append(pageInfo.poiSource);

            map.put("commentParamIds", params.toString());
            map.putAll(extra);
        } catch (Exception ignore) {

        }
        TraceUtil.logCode("c_comment_msgSubmitStart", map);
    }

    /**
     * Static, so it can be called without a page instance; the message is logged under the
     * ErrorMessage key.
     */
    public static void tracePublishFail(String msg) {
        Map<String, Object> traceMap = new HashMap<>();
        traceMap.put("ErrorMessage", msg);
        TraceUtil.logCode("c_comment_msgSubmitFail", traceMap);
    }

    /**
     * 无草稿内容退出。
     */
    public void onBackDraftEmptyConfirm(final FragmentActivity activity, final View.OnClickListener onCancelListener) {
        // Title, body and button text come from string resources. The OK click forwards to
        // onCancelListener without a null check, so callers must pass a non-null listener.
        String content = GSStringUtil.getString(R.string.write_comment_confirm_delete_content);
        String okTxt = GSStringUtil.getString(R.string.gs_comment_ok);
        String title = GSStringUtil.getString(R.string.write_comment_cancel_comment);
        DialogHelper.showDialog(activity,
                title,
                content,
                okTxt,
                null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCancelListener.onClick(v);
                    }
                });
    }

    // 旧版本地评论缓存转换为新模型保存，并删除旧缓存
    private GSCommentSaveModel convertModel(GSCommentModel old) {
        // Only the fields listed in the builder carry over to the new model. The old record is
        // deleted and the new one saved, so each legacy draft is migrated once.
        GSCommentSaveModel convert = new GSCommentSaveModel.Builder()
                .districtId(old.getDistrictId())
                .poiId(old.getPoiID())
                .poiName(old.getPoiName())
                .poiType(old.getPoiType())
                .content(old.getContent())
                .globalPoiId(old.getGlobalPoiId())
                .price(old.getPrice())
                .ratingMain(old.getRattingMain())
                .imageInfoList(old.getUrls())
                .recommendFoodsList(old.getRecommendFoodsList())
                .build();
        old.delete();
        convert.save();
        return convert;
    }

    /**
     * Either test is enough: the name equal to the category-name literal, or the id equal to 1. A
     * null category returns false.
     */
    public static boolean isFoodType(CommentExtraCatagroyInfoModel catagroyModel) {
        if (catagroyModel == null) return false;
        return catagroyModel.catagroyName.equals("菜") || catagroyModel.catagroyId == 1;
    }


    /**
     * Checks only the id, unlike isFoodType, which also accepts a matching name.
     */
    public static boolean isFood(int catagroyId) {
        return catagroyId == 1;
    }

    /**
     * An image with id 0 always needs upload, and one with a non-zero id needs it only when
     * hasFilterImage is true. For example, id 0 gives true, while id 42 without a filter gives
     * false.
     */
    public static boolean needUpload(ImageInfo imageInfo) {
        if (imageInfo.id == 0) {
            return true;
        } else if (imageInfo.hasFilterImage()) {
            return true;
        }
        return false;
    }

    public static ArrayList<DistrictPictrueItemModel> convertImageToUploadItem(ArrayList<ImageInfo> imageInfoList) {
        // A null input yields an empty list; otherwise one item is produced per image, in the same
        // order.
        ArrayList<DistrictPictrueItemModel> fileUploadInfos = new ArrayList<>();
        if (imageInfoList == null) {
            return fileUploadInfos;
        }

        for (ImageInfo pic : imageInfoList) {
            DistrictPictrueItemModel model = new DistrictPictrueItemModel();
            model.pictureId = pic.id;
            // fpath gets a backslash before eName, so "a.jpg" becomes "\a.jpg"; it stays unset
            // when eName is empty.
            if (!TextUtils.isEmpty(pic.eName)) {
                model.fpath = "\\" + pic.eName;
            }
            // A non-empty path takes precedence over allPath as the picture URL.
            if (TextUtils.isEmpty(pic.path)) {
                model.pictrueUrl = pic.allPath;
            } else {
                model.pictrueUrl = pic.path;
            }
            model.pictureCatagroyInfoModel = pic.pictureCatagroyInfoModel;
            fileUploadInfos.add(model);
        }
        return fileUploadInfos;
    }
}
