/*
 * Handles a click on a view tagged with a ParcelPoiMerchant by running a claim submission as a
 * chain of asynchronous steps. For a merchant with isLoalMerchant set, the merchant name is
 * validated first. Then each non-empty path in picPaths is uploaded in order: each upload callback
 * stores the returned id on the merchant and starts the next upload, and once past the last index
 * the claim is sent. The handler shows a loading dialog on message 1 and dismisses it on any other
 * message, and each failure branch in the callbacks sends message 2 before showing a toast or
 * dialog. The merchant, activity and picPaths fields are reset on each click and shared by all
 * callbacks.
 */
package ctrip.android.destination.view.merchant.acquirer;

import ctrip.android.destination.R;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import ctrip.android.destination.business.districtEx.DistrictClaimMerchantsValidResponse;
import ctrip.android.destination.business.districtEx.DistrictMerchantsClaimResponse;
import ctrip.android.destination.sender.destination.core.ProcessCallback;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class MerchantClaimListener implements OnClickListener {

    /**
     * The merchant taken from the clicked view's tag; upload callbacks write picture ids into it
     * and submitClaim reads them back.
     */
    ParcelPoiMerchant merchant;
    /**
     * Ordered upload queue: card picture, license picture, then optionally the cover image;
     * entries may be empty and are then skipped.
     */
    ArrayList<String> picPaths = new ArrayList<>();
    /**
     * Context of the clicked view, used for toasts, dialogs and finishing the screen after a
     * successful claim.
     */
    GSBaseActivity activity;

    /**
     * Lets callbacks toggle the loading dialog by posting a code: what == 1 shows it, any other
     * value (the code uses 2) dismisses it.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                activity.showLoadingDialog(false, "", false, false, "提交中...", null);
            } else {
                activity.dismissLoadingDialog();
            }
        }
    };

    @Override
    public void onClick(View v) {
        // The view must carry a ParcelPoiMerchant tag and a GSBaseActivity context, or these casts
        // throw ClassCastException.
        merchant = (ParcelPoiMerchant) v.getTag();
        activity = (GSBaseActivity) v.getContext();
        // The same listener instance keeps this list between clicks, so without clearing it paths
        // from an earlier click would be uploaded again.
        picPaths.clear();
        picPaths.add(merchant.cardPicPath);
        picPaths.add(merchant.licensePicPath);
        if (merchant.isLoalMerchant) {
            // The cover image is queued only when no positive cover id exists yet: coverImgId 0 or
            // -1 queues it, while 15 means it already has an id and is left out.
            if (merchant.merchantsModel.coverImgId <= 0) {
                picPaths.add(merchant.merchantsModel.coverImg);
            }
        }
        // Shows the loading dialog before any request is made.
        handler.obtainMessage(1).sendToTarget();
        // Only a merchant with isLoalMerchant gets the name check first; others go straight to the
        // uploads starting at index 0.
        if (merchant.isLoalMerchant) {
            validateClaimName();
        } else {
            uploadNextPic(0);
        }
    }

    private void validateClaimName() {
        // A request failure and a non-zero resultStatus both end the flow the same way: dialog
        // dismissed and the same toast shown.
        DestinationSender.getDistrictSender().sendDistrictClaimMerchantsValid(new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleValidResponse((DistrictClaimMerchantsValidResponse) response);
            }

            @Override
            public void onFail(int requestCode, ResponseModel responseModel) {
                handler.obtainMessage(2).sendToTarget();
                Toast.makeText(activity, "此昵称已有人使用", Toast.LENGTH_SHORT).show();
            }
        }, 0, 0, 2, merchant.merchantsModel.merchantsName);
    }

    /**
     * resultStatus 0 lets the upload chain start; a null response only dismisses the dialog, with
     * no message.
     */
    private void handleValidResponse(DistrictClaimMerchantsValidResponse response) {
        if (response == null) {
            handler.obtainMessage(2).sendToTarget();
        } else if (response.resultStatus == 0) {
            uploadNextPic(0);
        } else {
            handler.obtainMessage(2).sendToTarget();
            Toast.makeText(activity, "此昵称已有人使用", Toast.LENGTH_SHORT).show();
        }
    }

    // Uploads the pictures one after another, then submits the claim
    private void uploadNextPic(int i) {
        // Each completed upload calls back with the next index, so i reaching picPaths.size()
        // means every entry has been handled and the claim can be submitted.
        if (i >= picPaths.size()) {
            submitClaim();
        } else {
            String picPath = picPaths.get(i);
            // Empty or null entries are skipped synchronously: with paths [a, "", c], index 1
            // moves straight to index 2 without a request.
            if (StringUtil.emptyOrNull(picPath)) {
                uploadNextPic(i + 1);
            } else {
                try {
                    // Only the last entry, when it equals the cover image of a merchant with
                    // isLoalMerchant, goes through the journal-image upload; every other entry
                    // uses the ID-card upload.
                    if (i == picPaths.size() - 1 && merchant.isLoalMerchant
                            && merchant.merchantsModel != null
                            && picPath.equals(merchant.merchantsModel.coverImg)) {
                        uploadJournalPic(i, picPath);
                    } else {
                        uploadIdCardPic(i, picPath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Uploads one picture and, on success, stores the returned id in whichever merchant field has
     * a path matching picPath, ignoring case.
     */
    private void uploadIdCardPic(final int i, final String picPath) {
        DestinationSender.getImageUploadSender().uploadIDCardImg(new ProcessCallback() {
            @Override
            public void onProcessFinish(int requestCode, Object processData) {
                handleIdCardUpload(requestCode, (String) processData);
            }

            public void handleIdCardUpload(int requestCode, String processData) {
                // requestCode 0 counts as success; the body is JSON whose "data" array's first
                // element holds the id as a string "data" field, so {"data":[{"data":"42"}]} gives
                // id 42.
                if (requestCode == 0) {
                    int id;
                    try {
                        JSONObject json = new JSONObject(processData);
                        JSONArray data = json.getJSONArray("data");
                        Object object = data.get(0);
                        id = StringUtil.toInt(((JSONObject) object).getString("data"));
                        // A negative id is thrown so it lands in the same catch as a parse
                        // failure, which dismisses the dialog and shows the upload-error message.
                        if (id >= 0) {
                            // Matching is by path, not by index, checked card first, then license,
                            // then cover; if two paths are equal only the first matching field
                            // receives the id.
                            if (picPath.equalsIgnoreCase(merchant.cardPicPath)) {
                                merchant.cardPicId = id;
                            } else if (picPath.equalsIgnoreCase(merchant.licensePicPath)) {
                                merchant.licensePicId = id;
                            } else if (merchant.isLoalMerchant && picPath
                                    .equalsIgnoreCase(merchant.merchantsModel.coverImg)) {
                                merchant.merchantsModel.coverImgId = id;
                            }
                        } else {
                            throw new IllegalArgumentException("the value of data is error");
                        }
                        // The next upload starts only after this id is stored, keeping uploads
                        // strictly one at a time.
                        uploadNextPic(i + 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.obtainMessage(2).sendToTarget();
                        DialogHelper.showInfo(activity, activity.getResources().getString(R.string.merchant_claim_upload_image_error));
                    }
                } else {
                    handler.obtainMessage(2).sendToTarget();
                    DialogHelper.showInfo(activity, activity.getResources().getString(R.string.merchant_claim_upload_image_error));
                }
            }
        }, "token", "101", picPath);
    }

    /**
     * Uploads the cover image; unlike the ID-card upload, the response carries a boolean "success"
     * that must be true before the id is read.
     */
    private void uploadJournalPic(final int i, final String picPath) {
        DestinationSender.getImageUploadSender().uploadDistrictJournalImg(new ProcessCallback() {
            @Override
            public void onProcessFinish(int requestCode, Object processData) {
                handleJournalUpload(requestCode, (String) processData);
            }

            public void handleJournalUpload(int requestCode, String processData) {
                if (requestCode == 0) {
                    JSONObject json = null;
                    int value = 0;
                    try {
                        json = new JSONObject(processData);
                        boolean isSuccess = json.getBoolean("success");
                        if (isSuccess) {
                            JSONArray data = json.getJSONArray("data");
                            Object object = data.get(0);
                            value = StringUtil.toInt(((JSONObject) object).getString("data"));
                            // Same rule as the ID-card upload: a negative value is thrown, caught
                            // below, and ends the chain with the error dialog.
                            if (value >= 0) {
                                if (merchant.isLoalMerchant && picPath.equalsIgnoreCase(merchant.merchantsModel.coverImg)) {
                                    merchant.merchantsModel.coverImgId = value;
                                }
                            } else {
                                throw new IllegalArgumentException("the value of data is error");
                            }
                            uploadNextPic(i + 1);
                        } else {
                            handler.obtainMessage(2).sendToTarget();
                            DialogHelper.showInfo(activity, "头像上传失败\n请重试");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.obtainMessage(2).sendToTarget();
                        DialogHelper.showInfo(activity, activity.getResources().getString(R.string.merchant_claim_upload_image_error));
                    }
                } else {
                    handler.obtainMessage(2).sendToTarget();
                    DialogHelper.showInfo(activity, activity.getResources().getString(R.string.merchant_claim_upload_image_error));
                }
            }
        }, "comment", "2", "UPLOAD_APP_KEY_PLACEHOLDER",
                "xxx", "1", "2", picPath, "2",
                "", "", "");
    }

    /**
     * Sends the claim type and the merchant's converted models, which at this point carry the
     * picture ids set during the uploads.
     */
    private void submitClaim() {
        int claimType = getClaimType(merchant);
        DestinationSender.getDistrictSender().sendDistrictMerchantsClaim(new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleClaimResponse((DistrictMerchantsClaimResponse) response);
            }

            public void handleClaimResponse(DistrictMerchantsClaimResponse response) {
                // The loading dialog is dismissed before either outcome is shown.
                handler.obtainMessage(2).sendToTarget();
                // resultStatus 1 is treated as success; any other value shows a retry dialog and
                // leaves the screen open.
                if (response.resultStatus == 1) {
                    DialogHelper.showInfo(activity, merchant.isLoalMerchant ? "你的信息已提交成功\n我们会在一个工作日内审核" : "认领提交成功，请等待审核",
                            "确定", new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // For a merchant with isLoalMerchant, confirming opens the district
                            // page, formatted from DISTRICT_PAGE_URL with the English city name
                            // looked up by districtName followed directly by districtId; the
                            // activity finishes in both cases.
                            if (merchant.isLoalMerchant) {
                                GSH5Util.openUrl(activity,
                                        String.format(GSH5Url.DISTRICT_PAGE_URL,
                                                CityModelHelper.getCityModelByName(merchant.merchantsModel.districtName).cityNameEn +
                                                        merchant.merchantsModel.districtId), "");
                            }
                            activity.finish();
                        }
                    }, false);
                } else {
                    DialogHelper.showInfo(activity, "提交失败\n请重试");
                }
            }

            @Override
            public void onFail(int requestCode, ResponseModel responseModel) {
                handler.obtainMessage(2).sendToTarget();
                DialogHelper.showInfo(activity, "提交失败\n请重试");
            }
        }, claimType, merchant.transfer2MessageItemMode(), merchant
                .transfer2MerchantsMessageItemModel(), merchant.transfer2LocalMerchantsMessageItemModel(), 1, DateUtil.getCurrentTime());
    }

    /**
     * Maps the two flags to a type: isLoalMerchant with isClaimMerchantsValid gives 1 and without
     * it 3; otherwise valid gives 0 and invalid gives 2.
     */
    private int getClaimType(ParcelPoiMerchant merchant) {
        int result = merchant.isLoalMerchant ?
                (merchant.isClaimMerchantsValid ? 1 : 3) :
                (merchant.isClaimMerchantsValid ? 0 : 2);
        return result;
    }
}
