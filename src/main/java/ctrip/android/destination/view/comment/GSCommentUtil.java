/*
 * Launches the comment-writing pages, describes POI type codes, builds share payloads and moves
 * saved drafts into the newer draft model. The launch methods pack their inputs into a Bundle
 * under the key constants below and start a fragment host activity, so each key string must match
 * what the receiving fragment reads. The static helpers map numeric POI types to page codes and
 * labels and compute the live length hint shown while typing. Sharing a finished comment is the
 * only instance path: the constructor's activity is what shareActUI hands, through shareContent,
 * to GSCommonShareHelper. getAllLocalDrafts converts every old draft before it reads the new draft
 * store.
 */
package ctrip.android.destination.view.comment;

import ctrip.android.destination.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.destination.library.utils.GSToastUtil;
import ctrip.android.destination.repository.remote.old.business.districtEx.WriteCommentPageConfigResponse;
import ctrip.android.destination.view.comment.models.GSCommentModel;
import ctrip.android.destination.view.comment.models.GSCommentSaveModel;
import ctrip.android.destination.view.comment.models.TextLengthModel;
import ctrip.android.destination.view.comment.net.GSCommentCanAddResponse;
import ctrip.android.destination.view.common.GSCommonAdjustResizeActivity;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.h5.action.AddPoiCommentAction;
import ctrip.android.destination.view.poi.detail.ImagesRecyclerAdapter;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.support.share.GSCommonShareHelper;
import ctrip.android.destination.view.support.share.ShareInfoModel;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.business.share.CTShare;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class GSCommentUtil {
    /**
     * Replaced by the constructor argument; shareContent is the only shown reader, passing it to
     * GSCommonShareHelper.
     */
    private FragmentActivity mActivity = new FragmentActivity();
    private boolean isFirstShare = true;
    /**
     * Bundle keys used by the launch methods below; the receiving page finds each value only under
     * the same string.
     */
    public static final String COMMENT_CONTENT = "comment_content";
    public static final String KEY_AIR_CODE = "airCode";
    public static final String KEY_BUSINESS_ID = "businessId";
    public static final String KEY_BUSINESS_TYPE = "businessType";
    public static final String KEY_CMT_RULE_TITLE = "cmtRuleTitle";
    public static final String KEY_CMT_RULE_URL = "cmtRuleUrl";
    public static final String KEY_COMMENT_BANNER_DESC = "key_comment_banner_desc";
    public static final String KEY_COMMENT_BANNER_URL = "key_comment_banner_url";
    public static final String KEY_CONFIG_RESPONSE = "key_config_response";
    public static final String KEY_DEST_ID = "districtId";
    public static final String KEY_EDIT_COMMENT_ID = "gs_edit_comment_id";
    public static final String KEY_EXTRA_CATEGORY_INFO = "key_extra_category_info";
    public static final String KEY_EXTRA_IMAGE_INFO = "key_extra_image_info";
    public static final String KEY_EXTRA_SELECTED = "key_extra_selected";
    public static final String KEY_FAST_SCORE = "fastScore";
    public static final String KEY_FLIGHT_CLASS = "flightClass";
    public static final String KEY_FLIGHT_NO = "flightNo";
    public static final String KEY_HIDE_DRAFT = "hideDraft";
    public static final String KEY_HIDE_RED_PACKET = "hideRedPacket";
    public static final String KEY_HIDE_VIDEO = "hideVideo";
    public static final String KEY_ORDER_ID = "key_order_id";
    public static final String KEY_ORIGIN_PAGE = "originPage";
    public static final String KEY_PAGE_CODE = "page_code";
    public static final String KEY_POI_ADDRESS = "poiAddress";
    public static final String KEY_POI_CODE = "poiCode";
    public static final String KEY_POI_GLOBAL = "global";
    public static final String KEY_POI_IS_ACTIVITY = "isActivity";
    public static final String KEY_POI_NAME = "poiName";
    public static final String KEY_POI_SOURCE = "poiSource";
    public static final String KEY_POI_TYPE = "poiType";
    public static final String KEY_PRODUCTID = "key_productId";
    public static final String KEY_RESOURCE_ID = "resourceId";
    public static final String KEY_RESOURCE_TYPE = "resourceType";
    public static final String KEY_REWARD_COUNT = "key_card_count";
    public static final String KEY_SOURCE_TYPE = "sourceType";
    public static final String RESPONSE = "response";
    /**
     * Wraps one int in a red font tag; Html.fromHtml turns it into a span, so only the number
     * shows in red. Example: 15 - 10 = 5 gives "<font color='red'>5</font>".
     */
    private static final String redFontFormat = "<font color='red'>%1$d</font>";
    // The names GSCommentDetailFragment reads its arguments under, and the keys it hands the done
    // page (which reads them under the names above).
    public static final String KEY_POI_ID = KEY_RESOURCE_ID;
    public static final String KEY_EXTRA_CATAGROYINFO = KEY_EXTRA_CATEGORY_INFO;
    public static final String KEY_CMT_RULETITLE = KEY_CMT_RULE_TITLE;
    public static final String KEY_CMT_RULEURL = KEY_CMT_RULE_URL;
    public static final String KEY_CARD_COUNT = KEY_REWARD_COUNT;
    public static final String KEY_CARD_DESC = KEY_COMMENT_BANNER_DESC;
    public static final String KEY_CARD_URL = KEY_COMMENT_BANNER_URL;
    public static final String POI_TYPE = KEY_POI_TYPE;
    public static final String FORDER_ID = KEY_ORDER_ID;
    public static final String FLIGHT_CLASS = KEY_FLIGHT_CLASS;
    public static final String FLIGHT_NO = KEY_FLIGHT_NO;
    public static final String STAR = KEY_FAST_SCORE;
    public static final String POI_NAME = KEY_POI_NAME;
    public static final String POI_ID = KEY_RESOURCE_ID;
    public static final String BIZ_TYPE = KEY_RESOURCE_TYPE;
    /**
     * Reuses GSCommentDetail's action string, so senders and receivers of the add-comment
     * broadcast agree on a single value.
     */
    public static final String ACTION_ADDCMT_BROADCAST = GSCommentDetail.ACTION_ADDCMT_BROADCAST;

    /**
     * Needed only for shareActUI; every other method is static.
     */
    public GSCommentUtil(FragmentActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Opens GSAddCommentFragment for a general POI or product. Route values come from data and
     * server values from verifyResult; verifyResult.poiInfo is dereferenced, so it must be
     * non-null or this throws before anything starts.
     */
    public static void goCommentActivity(Activity activity, AddPoiCommentAction.SchemaInfo data, GSCommentCanAddResponse.VerifyResult verifyResult, WriteCommentPageConfigResponse response) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_EDIT_COMMENT_ID, data.editCommentId);
        bundle.putBoolean(KEY_HIDE_VIDEO, data.hideVideo);
        bundle.putBoolean(KEY_HIDE_DRAFT, data.hideDraft);
        bundle.putBoolean(KEY_HIDE_RED_PACKET, data.hideRedPacket);
        bundle.putString(KEY_ORIGIN_PAGE, data.originPage);
        bundle.putString(KEY_PAGE_CODE, data.pageCode);
        bundle.putString(KEY_POI_SOURCE, data.source);
        bundle.putInt(KEY_FAST_SCORE, data.fastScore);
        // Always true on this path, whatever the schema says.
        bundle.putBoolean(KEY_POI_IS_ACTIVITY, true);
        bundle.putInt(KEY_RESOURCE_ID, data.resourceId);
        bundle.putInt(KEY_POI_TYPE, data.poiType);
        bundle.putInt(KEY_POI_GLOBAL, data.globlePoiId);
        bundle.putInt(KEY_BUSINESS_ID, verifyResult.poiInfo.businessId);
        bundle.putInt(KEY_RESOURCE_TYPE, data.resourceType);
        bundle.putInt(KEY_SOURCE_TYPE, data.sourceType);
        bundle.putInt(KEY_BUSINESS_TYPE, data.businessType);
        bundle.putInt(KEY_DEST_ID, verifyResult.poiInfo.districtId);
        // A non-empty product name wins over the server's POI name; null or "" falls back to
        // poiInfo.name.
        bundle.putString(KEY_POI_NAME, TextUtils.isEmpty(data.productName) ? verifyResult.poiInfo.name : data.productName);
        bundle.putString(KEY_POI_ADDRESS, verifyResult.poiInfo.address);
        bundle.putString(KEY_CMT_RULE_TITLE, verifyResult.ruleTitle);
        bundle.putString(KEY_CMT_RULE_URL, verifyResult.ruleUrl);
        bundle.putLong(KEY_PRODUCTID, data.productId);
        // The order id travels under the poiCode key, which is where the page reads it.
        bundle.putString(KEY_POI_CODE, data.orderId);
        // Reward count and banner text and link come only from the verify result; goCommentAirLine
        // sets none of these keys.
        bundle.putInt(KEY_REWARD_COUNT, verifyResult.scratchCardHadCount);
        bundle.putString(KEY_COMMENT_BANNER_DESC, verifyResult.scratchCardDesc);
        bundle.putString(KEY_COMMENT_BANNER_URL, verifyResult.scratchCardRuleUrl);
        // Both values go in as Serializable, so their classes must stay serializable or the bundle
        // cannot be written.
        bundle.putSerializable(KEY_EXTRA_CATEGORY_INFO, verifyResult.getOldExtraCatagroyList());
        bundle.putSerializable(KEY_CONFIG_RESPONSE, response);

        GSCommonAdjustResizeActivity.start(activity, GSAddCommentFragment.class, bundle);

    }

    /**
     * Flight variant of goCommentActivity that starts the same fragment. It drops the fast score,
     * product id, reward and banner keys and category list, always uses the server's POI name, and
     * adds the airline code, flight number and cabin class.
     */
    public static void goCommentAirLine(Activity activity, AddPoiCommentAction.SchemaInfo data, GSCommentCanAddResponse.VerifyResult verifyResult, WriteCommentPageConfigResponse response) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_EDIT_COMMENT_ID, data.editCommentId);
        bundle.putBoolean(KEY_HIDE_VIDEO, data.hideVideo);
        bundle.putBoolean(KEY_HIDE_DRAFT, data.hideDraft);
        bundle.putBoolean(KEY_HIDE_RED_PACKET, data.hideRedPacket);
        bundle.putString(KEY_ORIGIN_PAGE, data.originPage);
        bundle.putString(KEY_PAGE_CODE, data.pageCode);
        bundle.putString(KEY_POI_SOURCE, data.source);
        bundle.putString(KEY_POI_CODE, data.orderId);
        bundle.putBoolean(KEY_POI_IS_ACTIVITY, true);
        bundle.putInt(KEY_RESOURCE_ID, data.resourceId);
        bundle.putInt(KEY_POI_TYPE, data.poiType);
        bundle.putInt(KEY_POI_GLOBAL, data.globlePoiId);
        bundle.putInt(KEY_BUSINESS_ID, verifyResult.poiInfo.businessId);
        bundle.putInt(KEY_RESOURCE_TYPE, data.resourceType);
        bundle.putInt(KEY_SOURCE_TYPE, data.sourceType);
        bundle.putInt(KEY_BUSINESS_TYPE, data.businessType);
        bundle.putInt(KEY_DEST_ID, verifyResult.poiInfo.districtId);
        bundle.putString(KEY_POI_NAME, verifyResult.poiInfo.name);
        bundle.putString(KEY_POI_ADDRESS, verifyResult.poiInfo.address);
        bundle.putString(KEY_CMT_RULE_TITLE, verifyResult.ruleTitle);
        bundle.putString(KEY_CMT_RULE_URL, verifyResult.ruleUrl);

        // Flight identity fields that only this launcher and goWithActivity set.
        bundle.putString(KEY_AIR_CODE, data.airlineCode);
        bundle.putString(KEY_FLIGHT_NO, data.flightNo);
        bundle.putString(KEY_FLIGHT_CLASS, data.flightclass);

        bundle.putSerializable(KEY_CONFIG_RESPONSE, response);

        GSCommonAdjustResizeActivity.start(activity, GSAddCommentFragment.class, bundle);
    }

    /**
     * Opens the comment page GSCommentDetailFragment for a flight of an order, with the page
     * config the server gave. Callers give the comment type (10, a flight); the page reads the
     * suggest type (20), as the route hands it over.
     */
    public static void goWithActivity(FragmentActivity activity, int districtId, int resourceId, String resourceName, String address,
                                      int poiType, String source, String originPage, String orderId, int globlePoiId,
                                      String ruleTitle, String ruleUrl, String airlineCode, String flightNo, String flightClass,
                                      WriteCommentPageConfigResponse response) {
        // Unlike the two launchers above, every value here comes from plain arguments and none
        // from a verify result.
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_DEST_ID, districtId);
        // KEY_POI_ID is the same string as KEY_RESOURCE_ID, so the page reads the same key the
        // other launchers fill.
        bundle.putInt(KEY_POI_ID, resourceId);
        bundle.putString(KEY_POI_NAME, resourceName);
        bundle.putString(KEY_POI_ADDRESS, address);
        // The caller's type is converted through PoiType before storing, so this key holds a
        // different code from the raw type the other launchers store.
        bundle.putInt(KEY_POI_TYPE, PoiType.parseCommentPoiType(poiType).suggestResourceType);
        bundle.putString(KEY_POI_SOURCE, source);
        bundle.putString(KEY_ORIGIN_PAGE, originPage);
        bundle.putString(KEY_POI_CODE, orderId);
        bundle.putInt(KEY_POI_GLOBAL, globlePoiId);
        // The alias keys equal KEY_CMT_RULE_TITLE and KEY_CMT_RULE_URL, so any page reading either
        // name gets these values.
        bundle.putString(KEY_CMT_RULETITLE, ruleTitle);
        bundle.putString(KEY_CMT_RULEURL, ruleUrl);
        bundle.putString(KEY_AIR_CODE, airlineCode);
        bundle.putString(KEY_FLIGHT_NO, flightNo);
        bundle.putString(KEY_FLIGHT_CLASS, flightClass);
        bundle.putBoolean(KEY_POI_IS_ACTIVITY, true);
        bundle.putSerializable(KEY_CONFIG_RESPONSE, response);
        // Hosted by GSGenericFragmentActivity, not the adjust-resize host the other two launchers
        // use.
        GSGenericFragmentActivity.start(activity, GSCommentDetailFragment.class, bundle);
    }

    /** The comment type the server files a POI of this suggest type under. */
    public static int changeType(int poiType) {
        return GSCommentDetail.changeType(poiType);
    }

    /** True when the touch falls outside the edit field v, so the keyboard may be hidden. */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // Only edit fields count; for any other view the answer is false, so the keyboard stays.
        if (v instanceof EditText) {
            // The event must be in v's own coordinates, since it is compared against 0..width and
            // 0..height. The bounds are strict, so a touch exactly on an edge counts as outside.
            // Example: width 300, x = 310 gives true.
            return !(event.getX() > 0 && event.getX() < v.getWidth() && event.getY() > 0 && event.getY() < v.getHeight());
        }
        return false;
    }

    /** The view's place on screen and its natural size: x, y, width, height. */
    public static int[] getLocation(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // An UNSPECIFIED spec lets the view report the size it wants with no limit, which can
        // differ from its laid-out size.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Calling measure overwrites the view's measured width and height until the next layout
        // pass.
        v.measure(unspecified, unspecified);
        return new int[]{location[0], location[1], v.getMeasuredWidth(), v.getMeasuredHeight()};
    }

    /**
     * Builds "gs_comments_<state>_<kind>" for tracking. Example: poiType 3 with pageState 1 gives
     * "gs_comments_complete_restaurant". Any other pageState leaves state empty, giving
     * "gs_comments__sight" for type 0, and an unlisted poiType returns "".
     */
    public static String getPageCode(int poiType, int pageState) {
        String tempPageCode = "";
        String state = "";
        // 0: writing page, 1: completed page
        if(pageState == 0){
            state = "write";
        }else if(pageState == 1){
            state = "complete";
        }
        switch (poiType) {
            //景点
            case 0:
                tempPageCode = "gs_comments_" + state + "_sight";
                break;
            //购物
            case 1:
                tempPageCode = "gs_comments_" + state + "_shopping";
                break;
            case 70:
                tempPageCode = "gs_comments_" + state + "_terminal";
                break;
            //餐饮
            case 3:
                tempPageCode = "gs_comments_" + state + "_restaurant";
                break;
            //机票
            case 10:
                tempPageCode = "gs_comments_" + state + "_flight";
                break;
            //自营活动
            case 66:
                tempPageCode = "gs_comments_" + state + "_activity";
                break;
            //自营商品
            case 14:
                tempPageCode = "gs_comments_" + state + "_goods";
                break;
            // Type 2 shares the activity code with type 66.
            case 2:
                tempPageCode = "gs_comments_" + state + "_activity";
                break;
            //机场
            case 4:
                tempPageCode = "gs_comments_" + state + "_airport";
                break;
            //汽车站
            case 7:
                tempPageCode = "gs_comments_" + state + "_busstop";
                break;
            //码头
            case 5:
                tempPageCode = "gs_comments_" + state + "_harbour";
                break;
            //火车站
            case 6:
                tempPageCode = "gs_comments_" + state + "_railway";
                break;
            case 88:
                tempPageCode = "gs_comments_" + state + "_landmark";
                break;
            case 69:
                tempPageCode = "gs_comments_" + state + "_market";
                break;
        }
        return tempPageCode;
    }
    /**
     * Same type-to-kind table as the method above, without the prefix and state; the two switches
     * must be edited together. An unlisted type still returns a value, e.g. 42 gives "unknown_42".
     */
    public static String getPageCode(int poiType) {
        String tempPageCode = "";
        switch (poiType) {
            //景点
            case 0:
                tempPageCode = "sight";
                break;
            //购物
            case 1:
                tempPageCode = "shopping";
                break;
            case 70:
                tempPageCode = "terminal";
                break;
            //餐饮
            case 3:
                tempPageCode = "restaurant";
                break;
            //机票
            case 10:
                tempPageCode = "flight";
                break;
            //自营活动
            case 66:
                tempPageCode = "activity";
                break;
            //自营商品
            case 14:
                tempPageCode = "goods";
                break;
            case 2:
                tempPageCode = "activity";
                break;
            //机场
            case 4:
                tempPageCode = "airport";
                break;
            //汽车站
            case 7:
                tempPageCode = "busstop";
                break;
            //码头
            case 5:
                tempPageCode = "harbour";
                break;
            //火车站
            case 6:
                tempPageCode = "railway";
                break;

            case 88:
                tempPageCode = "landmark";
                break;
            case 69:
                tempPageCode = "market";
                break;
            default:
                tempPageCode = "unknown_" + poiType;
                break;
        }

        return tempPageCode;
    }


    /**
     * The cast truncates, so 3.9 shows the label for 3. A rating of 0 clears the text. Values
     * outside 0..5 match no case and leave the view's text unchanged.
     */
    public static void switchRaring(float rating, TextView area) {
        switch ((int) rating) {
            case 0:
                area.setText("");
                break;
            case 1:
                area.setText("不佳");
                break;
            case 2:
                area.setText("一般");
                break;
            case 3:
                area.setText("不错");
                break;
            case 4:
                area.setText("满意");
                break;
            case 5:
                area.setText("超棒");
                break;
        }
    }

    public static void showToast(Context context, String text) {
        // A null or empty text shows no toast at all.
        if (!TextUtils.isEmpty(text)) {
            Toast toast = new Toast(context);
            // The layout is inflated without a parent because the toast owns the view; the text
            // view must have the id get_score_text.
            View view = LayoutInflater.from(context).inflate(R.layout.get_score_toast, null);
            TextView textView = (TextView) view.findViewById(R.id.get_score_text);
            textView.setGravity(Gravity.CENTER);
            textView.setText(text);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Picks the hint shown under the comment box from the text length, the comment type and, for
     * non-flight types, awardScore and the image count. The string must be non-null. The adapter
     * is read only for lengths 15 to 1000 outside type 10, and must be non-null then.
     */
    @SuppressLint("DefaultLocale")
    public static TextLengthModel checkTextLength(String string, int poiType, int awardScore, ImagesRecyclerAdapter imagesRecyclerAdapter) {
        TextLengthModel textLengthModel = new TextLengthModel();
        // Type 10 counts only characters, with a 15-character minimum and a 1000-character
        // maximum. Example: 990 characters skips the first two branches and shows 10 characters
        // left. Empty text and lengths 15 to 980 hide the hint.
        if (poiType == 10) {
            if (string.length() < 15 && string.length() > 0) {
                textLengthModel.setVisibility(View.VISIBLE);
                textLengthModel.setTextContent(Html.fromHtml("还需" + String.format(redFontFormat, (15 - string.length())) + "个字"));
            } else if (string.length() > 1000) {
                textLengthModel.setVisibility(View.VISIBLE);
                textLengthModel.setTextContent(Html.fromHtml("超出" + String.format(redFontFormat, (string.length() - 1000)) + "个字"));
            } else if (string.length() > 980) {
                textLengthModel.setVisibility(View.VISIBLE);
                textLengthModel.setTextContent(Html.fromHtml("还能输入" + String.format(redFontFormat, (1000 - string.length())) + "个字"));
            } else {
                textLengthModel.setVisibility(View.GONE);
            }
        } else {
            // below 20 points the hints promise a red packet
            if (awardScore < 20) {
                // Branch order matters: lengths 1 to 14 are caught here before the below-60 test.
                // Example: 9 characters shows 6 more needed.
                if (string.length() < 15 && string.length() > 0) {
                    textLengthModel.setVisibility(View.VISIBLE);
                    textLengthModel.setTextContent(Html.fromHtml("还差" + String.format(redFontFormat, (15 - string.length())) + "字，即可发表并获得红包1个"));
                } else if (string.length() < 60 && string.length() > 0) {
                    if (imagesRecyclerAdapter.getItemCount() == 0) {
                        textLengthModel.setVisibility(View.VISIBLE);
                        textLengthModel.setTextContent(Html.fromHtml("再加" + String.format(redFontFormat, (60 - string.length())) + "字，3张图，中奖概率翻倍。"));
                    } else if (imagesRecyclerAdapter.getItemCount() < 3) {
                        textLengthModel.setVisibility(View.VISIBLE);
                        textLengthModel.setTextContent(Html.fromHtml("再加" + String.format(redFontFormat, (60 - string.length())) + "字，" + String.format(redFontFormat, 3 - imagesRecyclerAdapter.getItemCount()) + "张图，中奖概率翻倍。"));
                    } else {
                        textLengthModel.setVisibility(View.VISIBLE);
                        textLengthModel.setTextContent(Html.fromHtml("加把劲！再加" + String.format(redFontFormat, (60 - string.length())) + "字，中奖概率翻倍。"));
                    }
                } else if (string.length() >= 60 && string.length() <= 1000 && string.length() > 0) {
                    if (imagesRecyclerAdapter.getItemCount() == 0) {
                        textLengthModel.setVisibility(View.VISIBLE);
                        textLengthModel.setTextContent(Html.fromHtml("再加3张图，中奖概率翻倍。"));
                    } else if (imagesRecyclerAdapter.getItemCount() < 3) {
                        textLengthModel.setVisibility(View.VISIBLE);
                        textLengthModel.setTextContent(Html.fromHtml("再加" + String.format(redFontFormat, 3 - imagesRecyclerAdapter.getItemCount()) + "张图，中奖概率翻倍。"));
                    } else {
                        textLengthModel.setVisibility(View.VISIBLE);
                        textLengthModel.setTextContent(Html.fromHtml("太赞了，你完成了1条优质点评。"));
                    }
                } else if (string.length() > 1000 && string.length() > 0) {
                    textLengthModel.setVisibility(View.VISIBLE);
                    textLengthModel.setTextContent(Html.fromHtml("超出" + String.format(redFontFormat, (string.length() - 1000)) + "个字"));
                } else {
                    textLengthModel.setVisibility(View.GONE);
                }
            } else {
                // Same thresholds and branch order as the branch above; only the wording changes,
                // with no reward mentioned.
                if (string.length() < 15 && string.length() > 0) {
                    textLengthModel.setVisibility(View.VISIBLE);
                    textLengthModel.setTextContent(Html.fromHtml("还差" + String.format(redFontFormat, (15 - string.length())) + "字，即可发表。"));
                } else if (string.length() < 60 && string.length() > 0) {
                    if (imagesRecyclerAdapter.getItemCount() == 0) {
                        textLengthModel.setVisibility(View.VISIBLE);
                        textLengthModel.setTextContent(Html.fromHtml("再加" + String.format(redFontFormat, (60 - string.length())) + "字，3张图即为优质点评。"));
                    } else if (imagesRecyclerAdapter.getItemCount() < 3) {
                        textLengthModel.setVisibility(View.VISIBLE);
                        textLengthModel.setTextContent(Html.fromHtml("再加" + String.format(redFontFormat, (60 - string.length())) + "字，" + String.format(redFontFormat, 3 - imagesRecyclerAdapter.getItemCount()) + "张图即为优质点评。"));
                    } else {
                        textLengthModel.setVisibility(View.VISIBLE);
                        textLengthModel.setTextContent(Html.fromHtml("加把劲！再加" + String.format(redFontFormat, (60 - string.length())) + "字，即为优质点评。"));
                    }
                } else if (string.length() >= 60 && string.length() <= 1000 && string.length() > 0) {
                    if (imagesRecyclerAdapter.getItemCount() == 0) {
                        textLengthModel.setVisibility(View.VISIBLE);
                        textLengthModel.setTextContent(Html.fromHtml("再加3张图，即为优质点评。"));
                    } else if (imagesRecyclerAdapter.getItemCount() < 3) {
                        textLengthModel.setVisibility(View.VISIBLE);
                        textLengthModel.setTextContent(Html.fromHtml("再加" + String.format(redFontFormat, 3 - imagesRecyclerAdapter.getItemCount()) + "张图，即为优质点评。"));
                    } else {
                        textLengthModel.setVisibility(View.VISIBLE);
                        textLengthModel.setTextContent(Html.fromHtml("太赞了，你完成了1条优质点评。"));
                    }
                } else if (string.length() > 1000 && string.length() > 0) {
                    textLengthModel.setVisibility(View.VISIBLE);
                    textLengthModel.setTextContent(Html.fromHtml("超出" + String.format(redFontFormat, (string.length() - 1000)) + "个字"));
                } else {
                    // As above, only an empty string gets here.
                    textLengthModel.setVisibility(View.GONE);
                }
            }
        }
        return textLengthModel;
    }

    /**
     * Keeps the first i characters and appends "...". Example: i = 15 and a 20-character text
     * gives 15 characters plus the dots; text of length i or shorter is returned unchanged, and a
     * null s throws.
     */
    private String omitString(String s, int i) {
        if (s.length() > i) {
            return s.substring(0, i) + "...";
        } else {
            return s;
        }
    }

    /**
     * Returns 36 month labels, newest first. Index 0 is the current month and each later index is
     * one month earlier; Calendar.add carries the year back, so the label after January is
     * December of the year before.
     */
    public static String[] getDate() {
        String[] times = new String[36];
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM",
                Locale.getDefault());
        Calendar cd = Calendar.getInstance();
        String date1 = sd.format(cd.getTime());


        // Turns "yyyy-MM" into the year-month form by replacing the hyphen and appending the month
        // character.
        date1 = date1.replace("-", "年") + "月";
        times[0] = date1;
        for (int i = 1; i < 36; i++) {
            cd.add(Calendar.MONTH, -1);
            date1 = sd.format(cd.getTime());
            date1 = date1.replace("-", "年") + "月";
            times[i] = date1;
        }
        return times;
    }

    /**
     * Shares a finished comment through the instance's activity. The star grade picks the title; a
     * grade outside 1 to 5 leaves it empty. The body is the content cut to 15 characters. Any
     * exception, including a null content, ends in the failure toast.
     */
    public void shareActUI(int grade, String name, int businessId, int districtId, int poiId, String content) {
        try {
            String title = "";
            switch (grade) {
                case 1:
                    title = "一星预警！" + name + "真心不推荐";
                    break;
                case 2:
                    title = "我给" + name + "打了两星，还有改进空间哦~";
                    break;
                case 3:
                    title = "三星评价，" + name + "还可以哦~你也来点评下吧";
                    break;
                case 4:
                    title = "四星推荐！" + name + "真的还不错，可以尝试下！";
                    break;
                case 5:
                    title = "五星强推！我给" + name + "点666个赞！";
                    break;
            }
            // businessId and poiId are passed as strings and districtId as an int; if the
            // template's placeholders don't fit these types, String.format throws and the catch
            // below reports it.
            String url = String.format(GSH5Url.H5_COMMENT_SHARE_DETAIL, String.valueOf(businessId), districtId, String.valueOf(poiId));
            // The title also serves as the Weibo text.
            shareContent(title, omitString(content, 15), title, url, "http://pages.travel.example/destination/destination/logo02.png", poiId, districtId);
        } catch (Exception e) {
            GSToastUtil.show("无法分享");
            e.printStackTrace();
        }
    }

    /**
     * Static share of the red-packet campaign. prizeName is appended to the detail link as a query
     * parameter. Only the body text depends on poiName being empty. A failure, including an
     * activity that is not a FragmentActivity, shows the toast.
     */
    static void shareRedPacket(Activity activity, int businessId, int districtId, int poiId,
                               String poiName, String prizeName) {
        try {
            String url = String.format(GSH5Url.H5_COMMENT_SHARE_DETAIL, String.valueOf(businessId), districtId, String.valueOf(poiId)) + "?prizeName=" + prizeName;
            shareRedPacketContent(activity, "点评100%得红包，最高赢4999元免费海外游!",
                    TextUtils.isEmpty(poiName) ? "写点评赢积分，礼品卡等丰厚好礼，更有4999元免费海外游等你拿！" : "写点评赢积分，礼品卡等丰厚好礼，抢前10评更享奖励翻倍！",
                    "点评100%得红包，最高赢4999元免费海外游！", "点评100%得红包，最高赢4999元免费海外游！", url, "https://pages.travel-cdn.example/you/opt/comment_share.png");
        } catch (Exception e) {
            Toast.makeText(activity, "无法分享", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private static void shareRedPacketContent(Activity activity, String weixinTitle, String weixinShareContent, String friendCircleShareContent,
                                              String sinaWeiboShareContent, String shareUrl, String imageUrl) {
        ShareInfoModel shareInfoModel = new ShareInfoModel();
        shareInfoModel.imgUrl = imageUrl;
        shareInfoModel.title = weixinTitle;
        shareInfoModel.shareUrl = shareUrl;
        shareInfoModel.weixinShareContent = weixinShareContent;
        shareInfoModel.sinaWeiboShareContent = sinaWeiboShareContent;
        // The friend-circle text goes into CircleTitle, so that channel shows it as its title.
        shareInfoModel.CircleTitle = friendCircleShareContent;
        // The cast throws ClassCastException for an Activity that is not a FragmentActivity;
        // shareRedPacket's catch turns that into the toast.
        new GSCommonShareHelper((FragmentActivity) activity, shareInfoModel).doShare();
    }

    private void shareContent(String weixinTitle, String weixinShareContent, String sinaWeiboShareContent, String shareUrl, String imageUrl, final int poiId, final int districtId) {
        ShareInfoModel shareInfoModel = new ShareInfoModel();
        shareInfoModel.imgUrl = imageUrl;
        shareInfoModel.title = weixinTitle;
        shareInfoModel.shareUrl = shareUrl;
        shareInfoModel.weixinShareContent = weixinShareContent;
        shareInfoModel.sinaWeiboShareContent = sinaWeiboShareContent;
        // QQ Zone and QQ friends reuse the WeChat body text.
        shareInfoModel.QQZoneContext = weixinShareContent;
        shareInfoModel.QQFriendContext = weixinShareContent;
        GSCommonShareHelper helper = new GSCommonShareHelper(mActivity, shareInfoModel);
        // Turns off the helper's own result toast.
        helper.isToast = false;

        helper.doShareWithListener(new CTShare.CTShareResultListener() {
            @Override
            public void onShareResultBlock(CTShare.CTShareResult result, CTShare.CTShareType shareType, String s) {
                // Results from the in-app friend channel are ignored.
                if (shareType == CTShare.CTShareType.CTShareTypeIMFriend) {
                    return;
                }
                // Only successful shares on other channels are traced; failures and cancels record
                // nothing.
                if (result == CTShare.CTShareResult.CTShareResultSuccess) {
                    TraceUtil.write("share_success");
                }
            }
        });
    }
    @Nullable
    public static GSCommentSaveModel convertModel(GSCommentModel gsCommentModel) {
        GSCommentSaveModel model = null;
        try {
            gsCommentModel.delete();
            model = new GSCommentSaveModel.Builder()
                    .districtId(gsCommentModel.getDistrictId())
                    .poiId(gsCommentModel.getPoiID())
                    .poiName(gsCommentModel.getPoiName())
                    .poiType(gsCommentModel.getPoiType())
                    .content(gsCommentModel.getContent())
                    .globalPoiId(gsCommentModel.getGlobalPoiId())
                    .price(gsCommentModel.getPrice())
                    .ratingMain(gsCommentModel.getRattingMain())
                    .imageInfoList(gsCommentModel.getUrls())
                    .recommendFoodsList(gsCommentModel.getRecommendFoodsList())
                    .build();
            model.save();
        } catch (Exception e) {
        }
        return model;
    }

    @NonNull
    public static List<GSCommentSaveModel> getAllLocalDrafts() {
        List<GSCommentModel> oldComments = GSCommentModel.getExistedComments();
        for (GSCommentModel old : oldComments) {
            GSCommentUtil.convertModel(old);
        }
        List<GSCommentSaveModel> models = GSCommentSaveModel.getExistedComments();
        return models == null ? new ArrayList<GSCommentSaveModel>() : models;
    }

    /**
     * Only type 88, the landmark code in getPageCode, hides the sub-ratings.
     */
    public static boolean hideSubRating(int poiType) {
        return poiType == 88;
    }

}
