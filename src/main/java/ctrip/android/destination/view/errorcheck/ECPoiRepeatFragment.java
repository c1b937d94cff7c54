/*
 * Runs the screen where a user reports that a place duplicates other places. The user picks the
 * duplicates on the select screen, can attach up to five photos and a note, then submits. `goTo`
 * checks the ids and type before it launches the screen, and `onAttach` reads them back from the
 * arguments. `submit` runs after login if one is needed, requires at least one chosen duplicate
 * and hands off to `ECUploadUtil`, whose callback calls `submitWithUploads` to send the report.
 * The shared state is `poiList` and the upload util's image list: `onActivityResult`, the row
 * delete buttons and `updateImages` change them, and the adapters read them.
 */
package ctrip.android.destination.view.errorcheck;

import android.annotation.SuppressLint;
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
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.PoiCorrectSamePoisResponse;
import ctrip.android.destination.business.districtEx.model.BaseInt10Model;
import ctrip.android.destination.business.districtEx.model.SearchPoiListItemModel;
import ctrip.android.destination.business.eventbus.EventBus;
import ctrip.android.destination.sender.destination.core.DataEvent;
import ctrip.android.destination.sender.destination.inter.ModuleManager;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.comment.GSCommentImageFragment;
import ctrip.android.destination.view.comment.subviews.GSListView;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.pic.chooser.MultiAlbumImageChooser;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class ECPoiRepeatFragment extends GSBaseFragment implements View.OnClickListener {
    private EditText editText;
    private GSListView listView;
    private ImageView photoButton;
    private LinearLayout normalLayout, repeatLayout;
    private HorizontalListView horizontalListView;
    private EcImagesAdapter imagesAdapter;
    /**
     * These stay 0 when the fragment has no arguments bundle.
     */
    private int globalPoiId = 0;
    private int poiType = 0;
    private int districtId = 0;
    private PoiListAdapter poiListAdapter;
    /**
     * The default label matches type 0, so an unknown type code also shows this label.
     */
    private String typeName = "景点";
    /**
     * `updatePoiList` swaps this whole list for the select screen's result, and the row delete
     * buttons remove items from it in place.
     */
    private ArrayList<SearchPoiListItemModel> poiList = new ArrayList<>();
    private FragmentActivity activity;

    /**
     * Created in `onViewCreated`, so the photo button, image taps and `submit` all need the view
     * to have been created first.
     */
    private ECUploadUtil uploadUtil;

    /**
     * Opens the screen only when `globalPoiId` and `districtId` are positive, `poiType` is 0 to 3
     * and the activity passes `Checker.needBreak`. Otherwise it only shows a toast; for example,
     * `poiType` 4 opens nothing.
     */
    public static void goTo(Activity activity, int globalPoiId, int poiType, int districtId) {
        if (Checker.needBreak(activity) || !(globalPoiId > 0 && (poiType == 0 || poiType == 1 || poiType == 2 || poiType == 3) && districtId > 0)) {
            CommonUtil.showToast("数据格式不对");
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("globalPoiId", globalPoiId);
            bundle.putInt("poiType", poiType);
            bundle.putInt("districtId", districtId);
            GSGenericFragmentActivity.start(activity, ECPoiRepeatFragment.class, bundle);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast needs the host to be a `FragmentActivity`; any other host throws a
        // `ClassCastException` here.
        this.activity = (FragmentActivity) activity;
        Bundle bundle = getArguments();
        if (bundle != null) {
            globalPoiId = bundle.getInt("globalPoiId", 0);
            poiType = bundle.getInt("poiType", 0);
            districtId = bundle.getInt("districtId", 0);
        }
        // Maps the type code to the label used in the title, the button and the toasts. For
        // example, type 1 gives the title "商户重复".
        if (poiType == 0) {
            typeName = "景点";
        } else if (poiType == 1) {
            typeName = "商户";
        } else if (poiType == 2) {
            typeName = "娱乐";
        } else if (poiType == 3) {
            typeName = "餐馆";
        }
        PageCode = "ECPoiMapSubmitFragment";
        TraceUtil.changePageCode(PageCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(activity).inflate(R.layout.gs_ec_poi_repeat_fragment, null);
        CtripTitleView titleView = (CtripTitleView) view.findViewById(R.id.mTitleView);
        titleView.setTitleText(typeName + "重复");
        TextView mBtnRepeat = (TextView) view.findViewById(R.id.mBtnRepeat);
        mBtnRepeat.setText(String.format("选择重复%s", typeName));

        editText = (EditText) view.findViewById(R.id.mEditText);
        listView = (GSListView) view.findViewById(R.id.mListView);
        photoButton = (ImageView) view.findViewById(R.id.mBtnPhoto);
        normalLayout = (LinearLayout) view.findViewById(R.id.mNormalLayout);
        repeatLayout = (LinearLayout) view.findViewById(R.id.mRepeatLayout);
        horizontalListView = (HorizontalListView) view.findViewById(R.id.mHorizontalListView);
        photoButton.setOnClickListener(this);
        repeatLayout.setOnClickListener(this);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    TraceUtil.write("c_notes");
                }
            }
        });
        titleView.setOnTitleClickListener(new CtripTitleView.OnTitleClickListener() {
            @Override
            public void onLogoClick(View view) {
                TraceUtil.write("c_back");
                doBack(activity);
            }

            @Override
            public void onTitleClick(View view) {

            }

            // When the user is not logged in, `submit` runs only after the login screen returns
            // `RESULT_OK`, so a cancelled login sends nothing.
            @Override
            public void onButtonClick(View view) {
                TraceUtil.write("c_submit");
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
        imagesAdapter = new EcImagesAdapter(activity);
        horizontalListView.setAdapter(imagesAdapter);
        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the image viewer at the tapped position over the full list held by the
                // upload util.
                GSCommentImageFragment.goWithActivity(ECPoiRepeatFragment.this, position, uploadUtil.getImageList());
            }
        });
        // Submission happens in two stages: submit sends the images first, and this callback
        // then sends the report with the ids those uploads return.
        uploadUtil = new ECUploadUtil(this, new ImageSubmitCallback() {
            @Override
            public void onSubmit(ArrayList<BaseInt10Model> resources) {
                submitWithUploads(resources);
            }
        });
        poiListAdapter = new PoiListAdapter();
        listView.setAdapter(poiListAdapter);
    }

    /**
     * Shows each chosen duplicate as "name，district" with a delete button. It reads `poiList` on
     * every call, so it follows the list after it is replaced.
     */
    private class PoiListAdapter extends BaseAdapter {
        @Override
        public Object getItem(int position) {
            return getPoi(position);
        }

        @Override
        public int getCount() {
            return poiList.size();
        }

        public SearchPoiListItemModel getPoi(int position) {
            return poiList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call instead of reusing `convertView`, so each delete
            // listener is bound to the row's current position.
            View view = LayoutInflater.from(activity).inflate(R.layout.gs_ec_poi_listview_item_layout, null);
            TextView textView = (TextView) view.findViewById(R.id.mTextView);
            TextView mBtnDel = (TextView) view.findViewById(R.id.mBtnDel);
            SearchPoiListItemModel model = getPoi(position);
            textView.setText(String.format("%s，%s", model.name, model.districtName));
            mBtnDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position captured when the row was built.
                    // `notifyDataSetChanged` rebuilds every row, so the later rows get their
                    // shifted positions.
                    poiList.remove(position);
                    PoiListAdapter.this.notifyDataSetChanged();
                }
            });
            return view;
        }
    }


    /**
     * The chooser gets the number of free slots out of five. For example, with 2 images held it
     * gets 3, and the picked images are appended, not swapped in.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mBtnPhoto) {
            TraceUtil.write("c_photos");
            MultiAlbumImageChooser.startForResult(activity, new MultiAlbumImageChooser.LoadListener() {
                @Override
                public void finishLoad(ArrayList<ImageInfo> imageInfos) {
                    updateImages(imageInfos, true);
                }
            }, 5 - uploadUtil.getImageCount());
        } else if (id == R.id.mRepeatLayout) {
            if (!Checker.isFastDoubleClick()) {
                // The select screen's answer comes back through `onActivityResult` under
                // `ECPoiRepeatSelectFragment.REQUEST_CODE`.
                ECPoiRepeatSelectFragment.goTo(this, poiType, districtId, typeName);
            }
        }

    }

    /**
     * Sends a synthetic back-key press to the activity, unless `Checker.needBreak` says the
     * activity can no longer be used.
     */
    public static void doBack(FragmentActivity activity) {
        if (!Checker.needBreak(activity)) {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        }
    }


    /**
     * With no duplicates chosen, it only shows a toast naming the type and uploads nothing.
     */
    private void submit() {
        if (poiList == null || poiList.size() == 0) {
            CommonUtil.showToast("请选择重复" + typeName);
        } else {
            uploadUtil.submit();
        }
    }

    /**
     * Joins the upload ids and the chosen place ids into strings with a `;` after each id. For
     * example, resources 12 and 34 give "12;34;", and null resources give "". The note is trimmed
     * before it is sent.
     */
    private void submitWithUploads(ArrayList<BaseInt10Model> resources) {
        String inttstId = "";
        if (resources != null) {
            Iterator<BaseInt10Model> iterator = resources.iterator();
            while (iterator.hasNext()) {
                inttstId += iterator.next().intValue + ";";
            }
        }

        String salerids = "";
        if (poiList != null) {
            Iterator<SearchPoiListItemModel> iterator = poiList.iterator();
            while (iterator.hasNext()) {
                salerids += iterator.next().globalPoiId + ";";
            }
        }
        String content = editText.getText().toString().trim();
        ModuleManager.getErrorCheckSender().poiCorrectSamePoisRequest(new DataEvent() {
            @Override
            public void onSuccess(Object model) {
                handleSuccess((PoiCorrectSamePoisResponse) model);
            }

            public void handleSuccess(PoiCorrectSamePoisResponse response) {
                if (!Checker.needBreak(activity)) {
                    // dismissDialog is called on both success and failure so the upload state ends
                    // whatever the result.
                    uploadUtil.dismissDialog();
                    LogUtil.d("jordan", "上传成功！");
                    // The server message is shown only when it is not empty; the thank-you dialog
                    // appears either way.
                    if (response != null && !TextUtils.isEmpty(response.message)) {
                        CommonUtil.showToast(response.message);
                    }
                    DialogUtil.createOneButtonDialog(activity, "谢谢您的反馈，我们会在10个工作日内给您答复！", "确定", false, new DialogUtil.OneButtonListener() {

                        @Override
                        public void onYes() {
                            // The dialog's button posts this event on the `EventBus` before it
                            // closes the activity, so any subscribers learn that the report went
                            // through.
                            EventBus.getDefault().post(new EcMapSubmitSuccessEvent());
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    }).show();
                }
            }

            @Override
            public void onFail(int whatError, ResponseModel errorModel) {
                // A toast and a log line appear only when the error carries text; a failure
                // without text only closes the upload dialog.
                if (!Checker.needBreak(activity)) {
                    uploadUtil.dismissDialog();
                    LogUtil.d("jordan", "上传失败！");
                    if (errorModel != null && !TextUtils.isEmpty(errorModel.getErrorInfo())) {
                        CommonUtil.showToast(errorModel.getErrorInfo());
                        LogUtil.d("jordan", "上传失败：whatError：" + whatError + ":" + errorModel.getErrorInfo());
                    }
                }
            }
        }, globalPoiId, salerids, inttstId, content);
    }

    // 处理图片选择和重复POI选择的返回结果

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only `RESULT_OK` results that carry data are handled; any other result leaves the images
        // and the chosen places as they were.
        if (resultCode == Activity.RESULT_OK) {
            // Request code 666 replaces the whole image list with the "piclist" extra, because
            // `append` is false.
            if (requestCode == 666 && data != null) {
                Serializable serializable = data.getSerializableExtra("piclist");
                ArrayList<ImageInfo> piclist = (ArrayList<ImageInfo>) serializable;
                updateImages(piclist, false);
            } else if (requestCode == ECPoiRepeatSelectFragment.REQUEST_CODE && data != null) {
                Serializable serializable = data.getSerializableExtra("poiList");
                ArrayList<SearchPoiListItemModel> poiListItemModels = (ArrayList<SearchPoiListItemModel>) serializable;
                updatePoiList(poiListItemModels);
            }
        }
    }

    /**
     * Replaces the list reference instead of copying into it; the adapter reads `poiList` on every
     * call, so a notify is enough.
     */
    private void updatePoiList(ArrayList<SearchPoiListItemModel> poiListItemModels) {
        poiList = poiListItemModels;
        poiListAdapter.notifyDataSetChanged();
    }

    /**
     * A null list is ignored entirely. Otherwise the list is appended to or cleared first, then
     * the adapter is refilled from the full list. For example, 3 held plus 2 appended makes 5,
     * which hides the photo button; a count of 0 hides the strip and shows `normalLayout`.
     */
    private void updateImages(ArrayList<ImageInfo> piclist, boolean append) {
        if (piclist != null) {
            if (!append) {
                uploadUtil.getImageList().clear();
            }
            uploadUtil.getImageList().addAll(piclist);
            imagesAdapter.clear();
            imagesAdapter.addAll(uploadUtil.getImageList());

            if (uploadUtil.getImageCount() >= 5) {
                photoButton.setVisibility(View.GONE);
            } else {
                photoButton.setVisibility(View.VISIBLE);
            }

            if (uploadUtil.getImageCount() > 0) {
                horizontalListView.setVisibility(View.VISIBLE);
                normalLayout.setVisibility(View.GONE);
            } else {
                horizontalListView.setVisibility(View.GONE);
                normalLayout.setVisibility(View.VISIBLE);
            }
            imagesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An empty marker type posted on success; it carries no data.
     */
    public static class EcMapSubmitSuccessEvent {

    }

}
