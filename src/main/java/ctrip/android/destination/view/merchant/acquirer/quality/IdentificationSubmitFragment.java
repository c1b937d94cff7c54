/*
 * A screen that collects the fields for a qualification request (a login number, a company name,
 * and one or two photos), checks them, uploads the chosen photos one at a time, and then sends an
 * add request carrying the picture ids the server returned. The title button runs collectInput,
 * then validateInput, then startSubmit. startSubmit walks picPaths through uploadPictureAt, where
 * each upload callback starts the next index, and the last step calls sendSubmitRequest.
 * submitEntity is the shared state: the chooser callbacks, collectInput and the upload callbacks
 * all fill it. The handler shows the loading dialog on message 1 and hides it on message 2, which
 * each failure path and the final response send.
 */
package ctrip.android.destination.view.merchant.acquirer.quality;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictLocalMerchantsQualificationAddResponse;
import ctrip.android.destination.sender.destination.core.ProcessCallback;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.pic.chooser.SingleAlbumImageChooser;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.merchant.acquirer.AddNewPicView;
import ctrip.android.destination.view.support.ActivityStarter.OnActivityResultCallback;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.widget.CtripEditText;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.CtripTitleView.SimpleTitleClickListener;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 提交认证申请
 */
public class IdentificationSubmitFragment extends GSBaseFragment implements OnClickListener {
    private int recordId;
    private QualityType qualityType;
    private String title;
    GSBaseActivity baseActivity;
    /**
     * Refilled on every submit with exactly two entries, the first path and then the second,
     * either of which may be empty; uploadPictureAt uses the list index as its position.
     */
    ArrayList<String> picPaths = new ArrayList<>();

    /**
     * The only source for the request fields; it keeps values across attempts, so picture ids from
     * an earlier failed attempt stay set.
     */
    QualityEntity submitEntity = new QualityEntity();

    /**
     * The bundle keys written here must match the ones onCreate reads back.
     */
    public static void start(FragmentActivity activity, int recordId, QualityType qualityType, String title, OnActivityResultCallback callback) {
        Bundle extras = new Bundle();
        extras.putInt("KEY_ID", recordId);
        extras.putSerializable("KEY_VALUE", qualityType);
        extras.putString("KEY_TITLE", title);
        GSGenericFragmentActivity.launchForResult(activity, IdentificationSubmitFragment.class, extras, callback);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getArguments();
        // Without arguments the fields keep their defaults: 0, null and null.
        if (extras != null) {
            this.recordId = extras.getInt("KEY_ID");
            this.qualityType = (QualityType) extras.getSerializable("KEY_VALUE");
            this.title = extras.getString("KEY_TITLE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dest_gs_merchant_identification_submit_layout, null);
    }

    private CtripTitleView titleView;
    private RelativeLayout companyNameLayout;
    private CtripEditText loginNumberInput;
    private CtripEditText companyNameInput;
    AddNewPicView firstPicView;
    AddNewPicView secondPicView;

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading dialog and the error dialogs go through this activity, so the host must be a
        // GSBaseActivity or this cast throws.
        baseActivity = (GSBaseActivity) getActivity();
        titleView = (CtripTitleView) view.findViewById(R.id.gs_merchant_submit_title);
        titleView.setTitleText(title);
        companyNameLayout = (RelativeLayout) view.findViewById(R.id.company_name_item);
        companyNameInput = (CtripEditText) view.findViewById(R.id.company_name);
        loginNumberInput = (CtripEditText) view.findViewById(R.id.login_number);
        firstPicView = (AddNewPicView) view.findViewById(R.id.load_picture1);
        firstPicView.setOnClickListener(this);
        secondPicView = (AddNewPicView) view.findViewById(R.id.load_picture2);
        secondPicView.setOnClickListener(this);

        titleView.setOnTitleClickListener(new SimpleTitleClickListener() {
            @Override public void onButtonClick(View v) {
                // collectInput must run first because validateInput reads submitEntity, not the
                // views.
                collectInput();
                if (validateInput()) {
                    startSubmit();
                }
            }
        });

        // This runs after every view is bound, because updateForType changes their visibility and
        // tips.
        updateForType(qualityType);
    }

    /**
     * Back passes straight through only when both photos and both text fields are empty. Otherwise
     * it is consumed (returns true) and a dialog asks whether to leave unsubmitted data, and only
     * the confirm button finishes the activity.
     */
    @Override public boolean onBack() {
        if (StringUtil.emptyOrNull(submitEntity.firstPicPath)
                && StringUtil.emptyOrNull(submitEntity.secondPicPath)
                && StringUtil.emptyOrNull(loginNumberInput.getEditorText())
                && StringUtil.emptyOrNull(companyNameInput.getEditorText())) {
            return super.onBack();
        } else {
            DialogHelper.showDialog(getActivity(), "信息尚未提交，真的要离开吗？", "留在本页", "确定离开", null, new OnClickListener() {
                @Override public void onClick(View v) {
                    finishCurrentActivity();
                }
            });
            return true;
        }
    }

    /**
     * For a DRIVER with only the first photo, uploadPictureAt(0) uploads it, its callback calls
     * (1), the empty second path is skipped to (2), and 2 >= size triggers the request.
     */
    public void startSubmit() {
        picPaths.clear();
        picPaths.add(submitEntity.firstPicPath);
        picPaths.add(submitEntity.secondPicPath);

        // The loading dialog is shown before the first asynchronous upload starts.
        handler.obtainMessage(1).sendToTarget();
        uploadPictureAt(0);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.load_picture1:
                SingleAlbumImageChooser.launch(getActivity(), new SingleAlbumImageChooser.LoadListener() {
                    @Override public void onImageChosen(ImageInfo imageInfo) {
                        // A result with a null path is ignored, so any earlier selection and its
                        // preview stay.
                        if (imageInfo.allPath != null) {
                            submitEntity.firstPicPath = imageInfo.allPath;
                            firstPicView.setImagePath(imageInfo.allPath);
                        }
                    }
                });
                break;
            case R.id.load_picture2:
                SingleAlbumImageChooser.launch(getActivity(), new SingleAlbumImageChooser.LoadListener() {
                    @Override public void onImageChosen(ImageInfo imageInfo) {
                        if (imageInfo.allPath != null) {
                            submitEntity.secondPicPath = imageInfo.allPath;
                            secondPicView.setImagePath(imageInfo.allPath);
                        }
                    }
                });
                break;
        }
    }

    /**
     * DRIVER and GUIDE hide the company-name row and the second picture and change the first
     * picture's tip; COMPANY leaves the layout as inflated.
     */
    public void updateForType(QualityType qualityType) {
        switch (qualityType) {
            case DRIVER:
                companyNameLayout.setVisibility(View.GONE);
                firstPicView.setTipName("点击上传驾驶证照片");
                secondPicView.setVisibility(View.GONE);
                break;
            case GUIDE:
                companyNameLayout.setVisibility(View.GONE);
                firstPicView.setTipName("点击上传导游证照片");
                secondPicView.setVisibility(View.GONE);
                break;
            case COMPANY:
                break;
        }
    }

    /**
     * Photo paths are not copied here; the chooser callbacks in onClick store them directly.
     */
    final void collectInput() {
        submitEntity.recordId = recordId;
        submitEntity.qualityCode = qualityType.code;
        submitEntity.loginNumber = loginNumberInput.getEditorText();
        submitEntity.companyName = companyNameInput.getEditorText();
    }

    /**
     * Each check overwrites message, so the toast shows the last failure found. For example, a
     * COMPANY request with a missing photo and an empty company name shows the form-info text, not
     * the picture text. Every empty text field is highlighted, not just the last one.
     */
    final boolean validateInput() {
        String message = null;
        // Clears red borders left by an earlier failed attempt before any are set again.
        resetHighlights();
        if (qualityType == QualityType.COMPANY) {
            if (StringUtil.emptyOrNull(submitEntity.secondPicPath)) message = "请上传正确的图片";
            if (StringUtil.emptyOrNull(submitEntity.firstPicPath)) message = "请上传正确的图片";
            if (StringUtil.emptyOrNull(submitEntity.loginNumber)) {
                message = "请填写正确的认证信息";
                setHighlight(true, loginNumberInput);
            }
            if (StringUtil.emptyOrNull(submitEntity.companyName)) {
                message = "请填写正确的认证信息";
                setHighlight(true, companyNameInput);
            }
        } else {
            if (StringUtil.emptyOrNull(submitEntity.firstPicPath)) message = "请上传正确的图片";
            if (StringUtil.emptyOrNull(submitEntity.loginNumber)) {
                message = "请填写正确的认证信息";
                setHighlight(true, loginNumberInput);
            }
        }
        if (!TextUtils.isEmpty(message)) {
            CommonUtil.showToast(message);
            return false;
        }
        return true;
    }

    private void resetHighlights() {
        setHighlight(false, companyNameInput, loginNumberInput);

    }

    /**
     * The border is set on each view's grandparent, so every input must sit two levels inside its
     * bordered container.
     */
    private void setHighlight(boolean highlight, View... views) {
        for (View view : views) {
            ((View) ((ViewGroup) view.getParent()).getParent()).setBackgroundResource(highlight ? R.drawable.dest_gs_merchant_highlight_border_red : R.drawable.dest_gs_merchant_normal_border_gray);
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. Upload
     * and network callbacks post here to change the dialog, and any what other than 1 dismisses
     * it.
     */
    @SuppressLint("HandlerLeak") Handler handler = new Handler() {
        @Override public void handleMessage(Message msg) {
            if (msg.what == 1) {
                baseActivity.showLoadingDialog(false, "", false, false, "提交中...", null);
            } else {
                baseActivity.dismissLoadingDialog();
            }
        }
    };

    /**
     * 上传图片
     *
     * @param position index
     */
    private void uploadPictureAt(int position) {
        // Once position passes the end of the list, every non-empty path has been uploaded and its
        // id stored, so the add request is sent.
        if (position >= picPaths.size()) {
            sendSubmitRequest();
        } else {
            String path = picPaths.get(position);
            // An empty path, such as the unused second photo for DRIVER or GUIDE, is skipped
            // without a network call.
            if (StringUtil.emptyOrNull(path)) {
                uploadPictureAt(position + 1);
            } else {
                // This catch covers only exceptions thrown while starting the upload; the chain
                // stops here with the dialog dismissed and a network error shown.
                try {
                    uploadPicture(position, path);
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.obtainMessage(2).sendToTarget();
                    DialogHelper.showInfo(baseActivity, baseActivity.getResources().getString(R.string.dest_gs_merchant_network_error));
                }
            }
        }
    }

    private void uploadPicture(final int position, final String picPath) {
        DestinationSender.getDestinationService().uploadIDCardImg(new ProcessCallback() {
            @Override public void onProcessFinish(int status, Object result) {
                onUploadResult(status, (String) result);
            }

            public void onUploadResult(int status, String res) {
                // Any nonzero status counts as failure, so the chain stops without sending the
                // request.
                if (status != 0) {
                    handler.obtainMessage(2).sendToTarget();
                    DialogHelper.showInfo(baseActivity, baseActivity.getResources().getString(R.string.dest_gs_merchant_network_error));
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        // Reads the integer in the "data" field of the first element of the
                        // response's "data" array; a missing key or a bad structure throws into
                        // the catch below.
                        int picId = StringUtil.toInt(((JSONObject) jsonObject.getJSONArray("data").get(0)).getString("data"));
                        // A negative id is routed to the same failure handling as a parse error.
                        if (picId < 0) throw new IllegalArgumentException("the value of data is error");
                        // The id is matched back to a slot by comparing paths case-insensitively,
                        // checking the first path before the second.
                        if (picPath.equalsIgnoreCase(submitEntity.firstPicPath)) {
                            submitEntity.firstPicId = picId;
                        } else if (picPath.equalsIgnoreCase(submitEntity.secondPicPath)) {
                            submitEntity.secondPicId = picId;
                        }
                        // The next upload starts only after this id is stored, so uploads run
                        // strictly one after another.
                        uploadPictureAt(position + 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.obtainMessage(2).sendToTarget();
                        DialogHelper.showInfo(baseActivity, baseActivity.getResources().getString(R.string.dest_gs_merchant_network_error));
                    }
                }
            }
        }, "token", "101", picPath);

    }

    private void sendSubmitRequest() {
        // The ids sent here come from this pass's uploads, or keep their earlier value in
        // submitEntity for a skipped photo.
        DestinationSender.getMerchantsSender().sendDistrictLocalMerchantsQualificationAdd(new ResponseCallback() {
            @Override public void onSuccess(Object t) {
                handleSubmitResponse((DistrictLocalMerchantsQualificationAddResponse) t);
            }

            public void handleSubmitResponse(DistrictLocalMerchantsQualificationAddResponse response) {
                // When Checker.needBreak reports true for this fragment, the method returns before
                // touching the dialog or the activity.
                if (Checker.needBreak(IdentificationSubmitFragment.this)) return;
                handler.obtainMessage(2).sendToTarget();
                // A null response or a resultStatus of 0 counts as failure and leaves the screen
                // open for another try; any other status finishes with a result.
                if (response == null || response.resultStatus == 0) {
                    DialogHelper.showInfo(baseActivity, "提交失败\n请重新尝试");
                } else {
                    finishWithResult(response);
                }
            }

            @Override public void onFail(int errorCode, ResponseModel responseModel) {
                handler.obtainMessage(2).sendToTarget();
                DialogHelper.showInfo(baseActivity, "提交失败\n请重新尝试");
            }
        }, submitEntity.recordId, submitEntity.qualityCode, submitEntity.firstPicId, submitEntity.secondPicId, submitEntity.loginNumber, submitEntity.companyName);

    }

    /**
     * The response goes under "KEY_VALUE" and the type under "KEY_TYPE", so the launching screen
     * reads both from the result intent.
     */
    private void finishWithResult(DistrictLocalMerchantsQualificationAddResponse response) {
        Intent intent = new Intent();
        Bundle extra = new Bundle();
        extra.putSerializable("KEY_VALUE", response);
        extra.putSerializable("KEY_TYPE", qualityType);
        intent.putExtras(extra);

        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
