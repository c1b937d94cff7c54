/*
 * Shows a full-screen entry page where the user picks photos or a video for a comment, or closes
 * the page. Callers start it through GSGenericFragmentActivity with a Bundle, and onCreate copies
 * poiId, isFood and the extra category list into fields that are later passed on to the photo edit
 * screen. A tap on any of the three buttons does not act at once: onClick stores the view in
 * clickView and asks for the camera permission. When permissionListener reports CAMERA as granted,
 * the stored view is replayed through dealWithClick, which routes by view id and finishes the host
 * activity on every route.
 */
package ctrip.android.destination.view.comment;

import ctrip.android.destination.R;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ctrip.android.basebusiness.permission.PermissionListener;
import ctrip.android.basebusiness.permission.PermissionsDispatcher;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.destination.library.schema.GSSchemaManager;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroyInfoModel;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.comment.photo.GsCommentPhotoEditActivity;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.bigpicture.ImageInfo;
import ctrip.android.destination.view.support.mediaselector.GSImageSimpleCallBack;
import ctrip.android.destination.view.support.mediaselector.GSMediaSelector;
import ctrip.android.destination.view.util.GsClickUtils;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.ArrayList;

public class GSUploadEnterFragment extends GSBaseFragment implements View.OnClickListener {

    public static String FROM_COMMENT = "Comment";
    int COUNT;
    int UPLOAD_PHOTO_LIMIT;
    private TextView imgSubtitle;
    private TextView videoSubtitle;
    private TextView tvTitle;
    TextView picEnter;
    TextView videoEnter;
    ImageView closeBtn;

    /**
     * Request code passed to the dispatcher; onPermissionsGranted compares against it, so only
     * results of this request replay a click.
     */
    public static final int REQUEST_CODE_CAMERA = 1;
    private boolean isPermission = false;
    /**
     * Last tapped view, held between the permission request and the grant callback. onCreateView
     * resets it to null, so a view from an earlier hierarchy is never replayed.
     */
    private View clickView = null;
    private int poiId;
    private boolean isFood;
    private ArrayList<CommentExtraCatagroyInfoModel> extraCategoryInfoList;
    private String fromWhere = "";

    /**
     * Starts the page with an empty Bundle. onCreate then finds no keys: poiId stays 0, isFood
     * stays false, extraCategoryInfoList stays null and the status bar is left unchanged.
     */
    public static void goWithActivity(Activity activity) {
        Bundle bundle = new Bundle();
        GSGenericFragmentActivity.start(activity, GSUploadEnterFragment.class, bundle);
    }

    /**
     * Packs exactly the keys onCreate reads. "statusBar" is always true on this path, and the host
     * activity comes from the passed fragment, so that fragment must be attached when this is
     * called.
     */
    public static void goWithActivity(Fragment activity,int poiId,
                                             boolean isFood,
                                             ArrayList<CommentExtraCatagroyInfoModel> data) {
        Bundle bundle = new Bundle();
        bundle.putInt("poiId",poiId);
        bundle.putBoolean("isFood",isFood);
        bundle.putBoolean("statusBar", true);
        bundle.putSerializable("data", data);
        GSGenericFragmentActivity.start(activity.getActivity(), GSUploadEnterFragment.class, bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TraceUtil.changePageCode("comments_write_dish");
        Bundle bundle =  this.getArguments();
        // The page code is changed before this check, so it is traced even without arguments; with
        // no Bundle every field keeps its default.
        if (bundle == null) return;
        if (bundle.containsKey("statusBar") && bundle.getBoolean("statusBar")) {//需要修改状态栏颜色
            CtripStatusBarUtil.setStatusBarForWhiteTitleBar(getActivity());
        }
        // Each key is tested with containsKey, so a missing key leaves the field at its default
        // instead of overwriting it.
        if (bundle.containsKey("isFood")) {
            isFood = bundle.getBoolean("isFood");
        }
        if (bundle.containsKey("poiId")) {
            poiId = bundle.getInt("poiId");
        }
        if (bundle.containsKey("data")) {
            // Unchecked cast that relies on the sender storing an ArrayList of the category model
            // under "data"; a null stored there leaves the list null.
            extraCategoryInfoList = (ArrayList<CommentExtraCatagroyInfoModel>) bundle.getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the view is built on its own and returned
        // for the fragment to attach.
        View view = inflater.inflate(R.layout.gs_comment_story_upload_enter_fragment, null);
        Log.e("SampleTest", "GSStoryEnterFragment onCreateView");
        tvTitle = (TextView) view.findViewById(R.id.upload_enter_title);
        imgSubtitle = (TextView) view.findViewById(R.id.upload_enter_gs_story_pic_subtitile);
        videoSubtitle = (TextView) view.findViewById(R.id.upload_enter_gs_story_video_subtitile);
        picEnter = (TextView) view.findViewById(R.id.upload_enter_gs_story_pic);
        videoEnter = (TextView) view.findViewById(R.id.upload_enter_gs_story_video);
        closeBtn = (ImageView) view.findViewById(R.id.upload_enter_close);
        picEnter.setOnClickListener(this);
        videoEnter.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        // Clears the permission state on each view creation so a click from a previous view is not
        // acted on.
        isPermission = false;
        clickView = null;
        modifyTextForComment();
        Log.e("SampleTest", "GSStoryEnterFragment onCreateView end");
        return view;
    }

    @Override
    public void onClick(View v) {
        // All three buttons, close included, go through the camera permission check before
        // dealWithClick runs.
        clickView = v;
        checkPermissions(REQUEST_CODE_CAMERA, new String[]{Manifest.permission.CAMERA});
    }

    /**
     * Reached only from the grant callback in this class. An id that matches no case does nothing.
     * The video case hands off to GSSchemaManager before finishing the activity.
     */
    public void dealWithClick(View v)
    {
        switch (v.getId()) {
            case R.id.upload_enter_gs_story_pic: {
                openImageSelect();
                break;
            }
            case R.id.upload_enter_gs_story_video: {
                GSSchemaManager.INSTANCE.openPaiPaiVideo(getContext());
                getActivity().finish();
                break;
            }
            case R.id.upload_enter_close: {
                getActivity().finish();
                break;
            }
        }
    }

    private void openImageSelect()
    {
        // Repeated taps within the double-click window are dropped, so the media selector opens
        // once.
        if (GsClickUtils.isFastDoubleClick()) {
            return;
        }
        GSMediaSelector.openImageSelect(getActivity(), new GSImageSimpleCallBack() {
            @Override
            public void onImageSelect(ArrayList<ImageInfo> checkedImageInfoList) {
                // The photo edit screen receives the fields read in onCreate together with the
                // chosen images. The entry page finishes only after a selection arrives, not when
                // the selector opens.
                GsCommentPhotoEditActivity.goWithActivity(GSUploadEnterFragment.this,poiId,isFood,0,checkedImageInfoList,extraCategoryInfoList);
                getActivity().finish();
            }
        });
    }

    /**
     * Sets the chooser title, shows both subtitles, and labels the photo option with the limit of
     * at most 15 pictures.
     */
    private void modifyTextForComment(){
        tvTitle.setText("你可以选择");
        imgSubtitle.setVisibility(View.VISIBLE);
        imgSubtitle.setText("最多选择15张");
        videoSubtitle.setVisibility(View.VISIBLE);

    }

    /**
     * The dispatcher reports back through permissionListener, either at once or after the system
     * dialog returns through onRequestPermissionsResult.
     */
    private void checkPermissions(int requestCode, String[] permissions) {
        PermissionsDispatcher.checkPermissionsByFragment(this, requestCode, permissionListener,
                permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to the dispatcher so permissionListener's callbacks fire for
        // requests made from this fragment.
        PermissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults,
                permissionListener);
    }

    private PermissionListener permissionListener = new PermissionListener() {

        @Override
        public void onPermissionsDenied(int requestCode, int[] grantResults,
                                        String... permissions) {

        }

        @Override
        public void onPermissionsGranted(int requestCode, int[] grantResults,
                                         String... permissions) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                if (permissions != null && permissions.length > 0) {
                    for (int i=0;i<permissions.length;i++) {
                        // Scans the granted names case-insensitively for CAMERA. The getActivity
                        // check skips the replay when the fragment is detached, because every
                        // route in dealWithClick calls getActivity().
                        if (Manifest.permission.CAMERA.equalsIgnoreCase(permissions[i])) {
                            if(getActivity() != null && clickView != null) {
                                dealWithClick(clickView);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onPermissionsError(int requestCode, int[] grantResults,
                                       String errorMsg, String... permissions) {
        }

        @Override
        public void onShowRequestPermissionRationale(int requestCode,
                                                     boolean showRequestPermission, String... permissions) {
            // When the dispatcher signals that the request may be shown again, the same
            // permissions are requested through the host activity.
            if (showRequestPermission) {
                PermissionsDispatcher.requestPermissions(getActivity(), requestCode, permissions);
            }
        }
    };
}
