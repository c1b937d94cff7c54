/*
 * Lets the user report wrong images for a place: it receives the place id and a list of wrong
 * image ids, collects a required note plus up to five optional pictures, and sends them all as a
 * correction request. goTo packs the arguments into a Bundle that onAttach reads back.
 * onCreateView binds the views, and onViewCreated builds the adapter and ECUploadUtil, which the
 * click handlers use afterwards. Submitting goes through login if needed, then through
 * ECUploadUtil, whose callback hands image ids to requestPoiCorrectImage. Leaving reports a result
 * to the H5 caller through GSH5Util: 1 on back, 0 after a confirmed submit.
 */
package ctrip.android.destination.view.errorcheck;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.PoiCorrectImageResponse;
import ctrip.android.destination.business.districtEx.model.BaseInt10Model;
import ctrip.android.destination.business.eventbus.EventBus;
import ctrip.android.destination.sender.destination.core.DataEvent;
import ctrip.android.destination.sender.destination.inter.ModuleManager;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.comment.GSCommentImageFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.pic.chooser.MultiAlbumImageChooser;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.support.ActivityStarter;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.util.DialogUtil;
import ctrip.android.destination.view.util.LoginHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.HorizontalListView;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;

public class ECPoiImagesFragment extends GSBaseFragment implements View.OnClickListener  {
    private FragmentActivity activity;
    /**
     * Filled from the arguments in onAttach; stays 0 if no arguments were given.
     */
    private int poiId = 0;
    /**
     * Semicolon-separated ids of the images reported as wrong, sent unchanged with the request.
     */
    private String wrongImageIds = "";

    private EditText noteEditText;
    private ImageView photoButton;
    private LinearLayout normalLayout;
    private HorizontalListView imageListView;
    private EcImagesAdapter imageAdapter;

    /**
     * Holds the selected image list that the adapter, the picker limit and the request all read;
     * it is created in onViewCreated.
     */
    private ECUploadUtil uploadUtil;

    /**
     * Shows a toast and opens nothing when Checker.needBreak flags the activity, the id is not
     * positive or the id string is empty.
     */
    public static void goTo(Activity activity, int poiId, String wrongImageIds){
        if(Checker.needBreak(activity) || poiId <=0 || TextUtils.isEmpty(wrongImageIds)){
            CommonUtil.showToast("数据格式不对");
            return;}

        Bundle bundle = new Bundle();
        bundle.putInt("globalPoiId", poiId);
        // Dashes become semicolons, so "3-7" is passed on as "3;7", the same separator used for
        // the uploaded ids.
        bundle.putString("wrongImageIds", wrongImageIds.replaceAll("-",";"));
        GSGenericFragmentActivity.start(activity, ECPoiImagesFragment.class, bundle);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (FragmentActivity) activity;

        Bundle bundle = getArguments();
        if (bundle != null) {
            poiId = bundle.getInt("globalPoiId", 0);
            wrongImageIds = bundle.getString("wrongImageIds", "");
        }

        PageCode = "ECPoiMapSubmitFragment";
        TraceUtil.changePageCode(PageCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the activity's inflater and a null root, so the container's layout params
        // are not applied to the root view.
        View view = LayoutInflater.from(activity).inflate(R.layout.gs_ec_poi_images_fragment, null);
        noteEditText = (EditText) view.findViewById(R.id.mEditText);
        photoButton = (ImageView) view.findViewById(R.id.mBtnPhoto);
        normalLayout = (LinearLayout) view.findViewById(R.id.mNormalLayout);
        imageListView = (HorizontalListView) view.findViewById(R.id.mHorizontalListView);

        photoButton.setOnClickListener(this);

        noteEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    TraceUtil.write("c_notes");
                }
            }
        });

        CtripTitleView titleView = (CtripTitleView) view.findViewById(R.id.ctTitle);
        titleView.setOnTitleClickListener(new CtripTitleView.OnTitleClickListener() {
            @Override
            public void onLogoClick(View v) {
                TraceUtil.write("c_back");
                doBack(activity);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onButtonClick(View v) {
                TraceUtil.write("c_submit");
                // When login is needed, submit runs only if the login screen returns RESULT_OK; a
                // cancelled login drops the tap.
                if (!ECUtil.isLoggedIn()) {
                    LoginHelper.startLogin(activity, new ActivityStarter.OnActivityResultCallback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            if (resultCode == Activity.RESULT_OK) {
                                submit();
                            }
                        }
                    });
                } else {
                    submit();
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter only displays items; updateSelectedImages refills it from uploadUtil's list
        // after each change.
        imageAdapter = new EcImagesAdapter(activity);
        imageListView.setAdapter(imageAdapter);
        imageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the image viewer at the tapped position with the full selected list.
                GSCommentImageFragment.goWithActivity(ECPoiImagesFragment.this, position, uploadUtil.getImageList());
            }
        });

        // ECUploadUtil calls onSubmit with the ids it obtained for the selected images; this is
        // the only call into requestPoiCorrectImage.
        uploadUtil = new ECUploadUtil(this, new ImageSubmitCallback() {
            @Override
            public void onSubmit(ArrayList<BaseInt10Model> imageIds) {
                requestPoiCorrectImage(imageIds);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mBtnPhoto) {
            TraceUtil.write("c_photos");
            // The limit is what remains of five, so with 3 pictures chosen the picker allows 2
            // more; picked images are appended, not swapped in.
            MultiAlbumImageChooser.startForResult(activity, new MultiAlbumImageChooser.LoadListener() {
                @Override
                public void finishLoad(ArrayList<ImageInfo> pictures) {
                    updateSelectedImages(pictures, true);
                }
            }, 5 - uploadUtil.getImageCount());
        }
    }

    /**
     * Sends result 1 to the H5 caller first, so it is reported even when the activity can no
     * longer take the key. A synthetic back key press is then sent to the activity.
     */
    public void doBack(FragmentActivity activity) {
        JsonObject reuslt = new JsonObject();
        reuslt.addProperty("result", 1);
        GSH5Util.backToH5WithMessage(reuslt, "ECPoiImages");

        if (Checker.needBreak(activity)) return;
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /**
     * System back path; reports the same result 1 as the title logo before delegating to the base
     * class.
     */
    @Override
    public boolean onBack() {
        JsonObject reuslt = new JsonObject();
        reuslt.addProperty("result", 1);
        GSH5Util.backToH5WithMessage(reuslt, "ECPoiImages");
        return super.onBack();
    }

    /**
     * The note is mandatory on this page; empty or whitespace-only text stops with a toast before
     * any upload starts.
     */
    private void submit() {
        String noteText = noteEditText.getText().toString().trim(); // 备注

        if (TextUtils.isEmpty(noteText)) {
            CommonUtil.showToast("备注不可为空");
            return;
        }

        uploadUtil.submit();
    }

    /**
     * Joins the ids with a trailing semicolon, e.g. ids 12 and 34 give "12;34;", and a null or
     * empty list gives "". The note is read again at this point, so any edit made during the
     * upload is what gets sent.
     */
    private void requestPoiCorrectImage(ArrayList<BaseInt10Model> imageIds) {
        String nowImageIds = "";
        if (imageIds != null) {
            for (BaseInt10Model imageId : imageIds) {
                nowImageIds += imageId.intValue + ";";
            }
        }
        String noteText = noteEditText.getText().toString().trim(); // 备注

        ModuleManager.getErrorCheckSender().poiCorrectImageRequest(new DataEvent() {

            @Override
            public void onSuccess(Object response) {
                handleSuccess((PoiCorrectImageResponse) response);
            }

            @Override
            public void onFail(int whatError, ResponseModel msg) {
                // Both callbacks return early when the activity is flagged, without touching the
                // dialog or showing toasts.
                if (Checker.needBreak(activity)) return;

                uploadUtil.dismissDialog();

                LogUtil.d("jordan", "上传失败！");

                // Without a response model or error text, the failure shows nothing beyond
                // dismissing the dialog.
                if (msg != null && !TextUtils.isEmpty(msg.getErrorInfo())) {
                    CommonUtil.showToast(msg.getErrorInfo());
                    LogUtil.d("jordan", "上传失败：whatError：" + whatError + ":" + msg.getErrorInfo());
                }
            }

            // Not an override; it is reached only through onSuccess, after the response is cast.
            public void handleSuccess(PoiCorrectImageResponse response) {
                if (Checker.needBreak(activity)) return;

                uploadUtil.dismissDialog();

                LogUtil.d("jordan", "上传成功！");

                if (response != null && !TextUtils.isEmpty(response.message)) {
                    CommonUtil.showToast(response.message);
                }

                // The request only counts as done when the dialog's button is pressed. That button
                // posts EcMapSubmitSuccessEvent, reports result 0 to the H5 caller and closes the
                // activity.
                DialogUtil.createOneButtonDialog(activity, "谢谢您的反馈，我们会在10个工作日内给您答复！", "确定", false, new DialogUtil.OneButtonListener() {
                    @Override
                    public void onYes() {
                        EventBus.getDefault().post(new EcMapSubmitSuccessEvent());

                        if (activity != null) {
                            JsonObject reuslt = new JsonObject();
                            reuslt.addProperty("result", 0);
                            GSH5Util.backToH5WithMessage(reuslt, "ECPoiImages");
                            activity.finish();
                        }
                    }
                }).show();
            }
        }, poiId, wrongImageIds, nowImageIds, noteText);
    }

    /**
     * With RESULT_OK, request code 666 carries a full image list under "piclist", which replaces
     * the current selection. Other codes and cancelled results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 666: {
                    ArrayList<ImageInfo> imageInfos = (ArrayList) data.getSerializableExtra("piclist");
                    updateSelectedImages(imageInfos, false);
                    break;
                }
            }
        }
    }

    /**
     * isAdd true appends picker results, and false replaces the whole list; a null list changes
     * nothing. The photo button then hides at five or more images, and the image strip replaces
     * the empty-state layout whenever at least one image is selected.
     */
    private void updateSelectedImages(ArrayList<ImageInfo> pictures, boolean isAdd) {
        if (pictures != null) {
            if (!isAdd) {
                uploadUtil.getImageList().clear();
            }
            uploadUtil.getImageList().addAll(pictures);
            imageAdapter.clear();
            imageAdapter.addAll(uploadUtil.getImageList());

            if (uploadUtil.getImageCount() >= 5){
                photoButton.setVisibility(View.GONE);
            } else {
                photoButton.setVisibility(View.VISIBLE);
            }

            if (uploadUtil.getImageCount() > 0) {
                imageListView.setVisibility(View.VISIBLE);
                normalLayout.setVisibility(View.GONE);
            } else {
                imageListView.setVisibility(View.GONE);
                normalLayout.setVisibility(View.VISIBLE);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Posted on the bus after a confirmed submit. It is a different type from the nested class of
     * the same name in ECPoiMapSubmitFragment, so subscribers need this type to receive posts from
     * this page.
     */
    public static class EcMapSubmitSuccessEvent {
    }
}
