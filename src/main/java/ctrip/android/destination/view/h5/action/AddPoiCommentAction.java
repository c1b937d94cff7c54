/*
 * Opens the POI comment editor from a link. doAction parses poiId and poiType plus optional order,
 * source and flight values into instance fields, then insists on a member login before calling
 * enterDetail. enterDetail shows a loading dialog and asks the server through
 * sendDistrictCommentValid whether commenting is allowed. On success it opens GSCommentDetail, and
 * otherwise it shows the server's message. Loading dialogs are kept on a stack, and
 * showProcessView needs fActivity, which doAction sets before any enterDetail call.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import ctrip.android.destination.business.districtEx.DistrictCommentValidResponse;
import ctrip.android.destination.sender.destination.core.SenderCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.comment.GSCommentDetail;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.support.ActivityStarter;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.util.LoginHelper;
import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

import java.util.Map;
import java.util.Stack;

/**
 * <p/>
 * poi写点评
 */
public class AddPoiCommentAction implements ActionHolder {
    /**
     * A value above 0 marks a global POI: doAction then swaps poiType 2 and 3 and sends id 0
     * instead of the poiId.
     */
    int globlePoiId = 0;
    /**
     * Holds the orderId value; it is sent together with src as "code;src", so orderId "123" and
     * source "h5" give "123;h5".
     */
    String code = "";
    String src = "";
    int type = 0;
    int id = 0;
    String flightNo = "";
    String airlineCode = "";
    /**
     * Set in doAction and used by showProcessView to reach the FragmentManager, so showProcessView
     * must not run before doAction has been called.
     */
    FragmentActivity fActivity;
    /**
     * ProcessDialogFragments currently shown
     */

    private Stack<CtripProcessDialogFragment> mProcessDialogFragments = new Stack<>();

    /**
     * What a comment link names: the resource to comment on, its order and product, the flight,
     * and which parts of the editor to hide. GSCommentUtil hands it to the new editor.
     */
    public static class SchemaInfo {
        public int resourceId;
        public int resourceType;
        public int poiType;
        public int globlePoiId;
        public int businessType;
        public int sourceType;
        public int editCommentId;
        public int fastScore;
        public long productId;
        public String productName;
        public String orderId;
        public String source;
        public String originPage;
        public String pageCode;
        public String airlineCode;
        public String flightNo;
        public String flightclass;
        public boolean hideVideo;
        public boolean hideDraft;
        public boolean hideRedPacket;
    }

    @Override
    public void doAction(Activity activity, Map<String, String> queryMap) {
        // poiId and poiType are required; if either is missing or not numeric, nothing is opened.
        try {
            // A missing poiId or poiType also ends here, because Integer.parseInt(null) throws
            // NumberFormatException.
            id = Integer.parseInt(queryMap.get("poiId"));
            type = Integer.parseInt(queryMap.get("poiType"));
        } catch (NumberFormatException e) {
            return;
        }
        if (queryMap.containsKey("globlePoiId")) {
            // This parse is outside the try block, so a non-numeric globlePoiId throws out of
            // doAction.
            globlePoiId = Integer.parseInt(queryMap.get("globlePoiId"));
        } else {
            globlePoiId = 0;
        }

        // These fields are overwritten only when their key is present, so an instance reused for a
        // second link keeps the earlier link's orderId, source and flight values.
        if (queryMap.containsKey("orderId")) {
            code = queryMap.get("orderId");
        }

        if (queryMap.containsKey("source")) {
            src = queryMap.get("source");
        }
        if (queryMap.containsKey("airlineCode")) {
            airlineCode = queryMap.get("airlineCode");
        }
        if (queryMap.containsKey("flightNo")) {
            flightNo = queryMap.get("flightNo");
        }
        // Example: globlePoiId 12 with poiType 2 becomes type 3 and id 0; a poiType other than 2
        // or 3 is left as it is.
        if (globlePoiId > 0) {
            // 全局poi时互换type 2和3
            if (type == 2) {
                type = 3;
            } else if (type == 3) {
                type = 2;
            }
            id = 0;
        }

        // The activity must be a FragmentActivity, or this cast throws ClassCastException.
        fActivity = (FragmentActivity) activity;

        // Without a member login, the editor check runs only after the login screen returns
        // RESULT_OK; a cancelled login opens nothing.
        if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.MemberLogin) {
            LoginHelper.startLogin((FragmentActivity) activity, new ActivityStarter.OnActivityResultCallback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (resultCode == Activity.RESULT_OK) {
                        // The flight overload is chosen only when both flightNo and airlineCode
                        // are non-empty; otherwise neither is forwarded.
                        if (!StringUtil.emptyOrNull(flightNo) && !StringUtil.emptyOrNull(airlineCode))
                            enterDetail(activity, id, type, src, code, globlePoiId, airlineCode, flightNo);
                        else
                            enterDetail(activity, id, type, src, code, globlePoiId);
                    }
                }
            });
        } else {
            if (!StringUtil.emptyOrNull(flightNo) && !StringUtil.emptyOrNull(airlineCode))
                enterDetail(activity, id, type, src, code, globlePoiId, airlineCode, flightNo);
            else
                enterDetail(activity, id, type, src, code, globlePoiId);
        }
    }

    /**
     * Same request and outcome handling as the six-argument enterDetail; the only difference is
     * that airlineCode and flightNo are also passed on to GSCommentDetail.
     */
    final void enterDetail(Activity activity, int id, int type, String src, String code, int globlePoiId, String airlineCode, String flightNo) {
        showProcessView(false, "", false, false, "点评加载中", null);
        DestinationSender.getDistrictLinkedSender().sendDistrictCommentValid(new SenderCallback() {
            @Override
            public void onSuccess(Object response) {
                handleValidResponse((DistrictCommentValidResponse) response);
            }

            public void handleValidResponse(DistrictCommentValidResponse response) {
                // The dialog is closed before branching, so it goes away whether commenting is
                // allowed, refused, or the response is null; a null response shows nothing else.
                removeProcessView();
                if (response != null) {
                    if (response.result) {

                        // type here is the value after the 2/3 swap; its suggestResourceType is
                        // what the editor receives as the resource type.
                        PoiType commmentPoiType = PoiType.parseCommentPoiType(type);

                        GSCommentDetail.goWithActivity(activity, response.resourceId, response.resourceName,
                                response.address, commmentPoiType.suggestResourceType, src, code, globlePoiId, response.ruleTitle, response.ruleUrl, airlineCode, flightNo);

                    } else {
                        // A refusal shows the server's resultMessage in a dialog with a single
                        // confirm button.
                        DialogHelper.showInfo((FragmentActivity) activity, response.resultMessage, "确定", null);
                    }
                }
            }

            @Override
            public void onFail(int errorCode, ResponseModel responseModel) {
                removeProcessView();

                // On a failed request the loading dialog is removed first, then responseModel's
                // error text is shown.
                DialogHelper.showInfo((FragmentActivity) activity, responseModel.getErrorInfo());
            }
        }, id, type, globlePoiId, code + ";" + src);
    }

    /**
     * Opens the editor without flight details after the same server check, passing globlePoiId and
     * the "code;src" string in the request.
     */
    final void enterDetail(Activity activity, int id, int type, String src, String code, int globlePoiId) {
        showProcessView(false, "", false, false, "点评加载中", null);
        DestinationSender.getDistrictLinkedSender().sendDistrictCommentValid(new SenderCallback() {
            @Override
            public void onSuccess(Object response) {
                handleValidResponse((DistrictCommentValidResponse) response);
            }

            public void handleValidResponse(DistrictCommentValidResponse response) {
                removeProcessView();
                if (response != null) {
                    if (response.result) {

                        PoiType commmentPoiType = PoiType.parseCommentPoiType(type);

                        GSCommentDetail.goWithActivity(activity, response.resourceId, response.resourceName,
                                response.address, commmentPoiType.suggestResourceType, src, code, globlePoiId, response.ruleTitle, response.ruleUrl);

                    } else {
                        DialogHelper.showInfo((FragmentActivity) activity, response.resultMessage, "确定", null);
                    }
                }
            }

            @Override
            public void onFail(int errorCode, ResponseModel responseModel) {
                removeProcessView();

                DialogHelper.showInfo((FragmentActivity) activity, responseModel.getErrorInfo());
            }
        }, id, type, globlePoiId, code + ";" + src);
    }

    /**
     * 去除 loading
     */
    public void removeProcessView() {
        // The top of the stack is the most recently shown dialog, so each call dismisses one
        // dialog; calls beyond the number shown do nothing.
        if (mProcessDialogFragments != null && !mProcessDialogFragments.isEmpty()) {
            mProcessDialogFragments.peek().dismiss();
            mProcessDialogFragments.pop();
        }
    }

    /**
     * 显示  loading
     *
     * @param cancelable         是否可取消
     * @param bussinessCode      业务码
     * @param bussinessCancelble 业务是否可以被取消掉
     * @param spaceable          是否可点击空白处取消
     * @param contentTxt         内容
     * @param dismissListener    整个loading dialog点击事件
     */
    public void showProcessView(boolean cancelable, String bussinessCode,
                                boolean bussinessCancelble, boolean spaceable, String contentTxt,
                                View.OnClickListener dismissListener) {
        // The caller's listener is passed as singleClickListener with a null dismissListener, so
        // it handles clicks on the whole dialog, as the comment above states.
        showProcessView(cancelable, bussinessCode, bussinessCancelble, spaceable,
                contentTxt, null, dismissListener);
    }

    /**
     * 显示  loading
     *
     * @param cancelable         是否可取消
     * @param bussinessCode      业务码
     * @param bussinessCancelble 业务是否可以被取消掉
     * @param spaceable          是否可点击空白处取消
     * @param contentTxt         内容
     * @param dismissListener    取消按钮事件
     * @param singleClickListener 整个loading dialog点击事件
     */
    public void showProcessView(boolean cancelable, String bussinessCode,
                                boolean bussinessCancelble, boolean spaceable, String contentTxt,
                                View.OnClickListener dismissListener, View.OnClickListener singleClickListener) {
        CtripProcessDialogFragment ctripProcessDialogFragment = new CtripProcessDialogFragment();
        ctripProcessDialogFragment.setContentTxt(contentTxt);
        ctripProcessDialogFragment.setSpaceable(spaceable);
        ctripProcessDialogFragment.setCancleable(cancelable);
        ctripProcessDialogFragment
                .setBussinessCancelable(bussinessCancelble);
        ctripProcessDialogFragment.setmBussinessCode(bussinessCode);
        ctripProcessDialogFragment.setmDismissClickLister(dismissListener);
        // The click listener is set only when one is given, so a null leaves the fragment's own
        // setting untouched.
        if(singleClickListener != null){
            ctripProcessDialogFragment.setSingleClickListener(singleClickListener);
        }

        FragmentTransaction t = fActivity.getSupportFragmentManager()
                .beginTransaction();
        // commitAllowingStateLoss keeps the add from throwing after the activity's state has been
        // saved; the dialog may then be lost if the activity is recreated.
        t.add(ctripProcessDialogFragment, "CtripProcessDialog")
                .commitAllowingStateLoss();
        // Pushed so removeProcessView can dismiss it later; each showProcessView needs one
        // matching removeProcessView.
        mProcessDialogFragments.push(ctripProcessDialogFragment);

    }
}
