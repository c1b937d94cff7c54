/*
 * Abstract photo-picking screen. It lists device albums, opens a subclass-built choice fragment
 * for the tapped album, and lets the title button start the camera, which writes a timestamped
 * JPEG under DCIM/Ctrip. Camera and storage permissions are requested when the view is created; a
 * result granting all of them rebuilds the album list, and any denial finishes the activity.
 * photoPath links the camera launch, saved state and onActivityResult, so a capture can still be
 * handled after the fragment is recreated. Subclasses supply createChoiceFragment and
 * onPhotoCaptured.
 */
package ctrip.android.destination.view.common.pic.chooser;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import ctrip.android.destination.R;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.GalleryHelper;
import ctrip.android.destination.view.util.ArgumentsUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.permission.PermissionListener;
import ctrip.base.core.util.permission.PermissionUtils;
import ctrip.base.core.util.permission.PermissionsDispatcher;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.help.ExifHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * 照片选取, 包括从相册选择 <br>
 * 和直接相机拍照
 */
public abstract class BaseAlbumFragment extends GSBaseFragment implements PermissionListener {
    /**
     * Kept so initListView can run again on this view after permissions are granted.
     */
    public View albumView;
    /**
     * Set when the camera starts, saved under "KEY_VALUE" and read back when the capture result
     * arrives.
     */
    String photoPath;

    @Override
    public View initView(View contentView, ViewGroup container
            , Bundle savedInstanceState) {
        View inflate = layoutInflater().inflate(R.layout.gs_itinerary_album, null);
        // The list below still loads right away; it is rebuilt if permissions are granted later.
        requestPermissions();
        if (savedInstanceState != null){
            // Restores the pending capture path so the camera result can be matched to its file
            // after recreation.
            if (savedInstanceState.containsKey("KEY_VALUE")){
                photoPath = ArgumentsUtil.getStringArgument(savedInstanceState,"KEY_VALUE","");
            }
        }
        albumView = inflate;
        initTitleView(inflate);
        initListView(inflate);
        return inflate;
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null){
            // A null photoPath is saved as null.
            outState.putString("KEY_VALUE",photoPath);
        }
        super.onSaveInstanceState(outState);
    }

    private void initTitleView(View parentView) {
        CtripTitleView titleView = (CtripTitleView) parentView
                .findViewById(R.id.album_titleView);
        setupTitleButton(titleView);
        titleView.setOnTitleClickListener(new CtripTitleView.OnTitleClickListener() {

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onLogoClick(View view) {
                // Returns RESULT_OK to the caller with size 0 and position -1, then finishes.
                TraceUtil.logCode("c_back");
                Intent intent = new Intent();
                intent.putExtra("size",0);
                intent.putExtra("position",-1);
                getActivity().setResult(Activity.RESULT_OK, intent);
                finishCurrentActivity();
            }

            @Override
            public void onButtonClick(View v) {
                TraceUtil.logCode("c_photo");
                try {
                    Intent intent = new Intent();
                    // Targets the stock camera package only if it has a launch intent; otherwise
                    // the system picks a camera app.
                    if(getActivity().getPackageManager().getLaunchIntentForPackage("com.android.camera") != null){
                        intent.setPackage("com.android.camera");
                    }
                    String sdcardPath =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()
                                    + "/Ctrip/";

                    File file = new File(sdcardPath);
                    if (!file.exists()) {
                        // mkdir creates only the last folder and its result is ignored; a failed
                        // capture shows up later as a missing file.
                        file.mkdir();
                    }
                    // File name is the date and time to the second, in pattern yyyyMMdd_hhmmss,
                    // plus ".jpg".
                    photoPath = sdcardPath +
                            DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA))
                                    .toString()
                            + ".jpg";
                    Uri currentImageFileUri = Uri.fromFile(new File(photoPath));
                    intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, currentImageFileUri);
                    // Request code 999 is matched in onActivityResult; any failure in this block,
                    // such as no camera app, shows the retry toast.
                    startActivityForResult(intent, 999);

                } catch (Throwable e) {
                    e.printStackTrace();
                    Toast.makeText(mCtripBaseActivityV2,"启动相机失败,请重试",Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void setupTitleButton(CtripTitleView titleView) {
        View iv = new View(getActivity());
        iv.setBackgroundResource(2130838638);

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setId(4099);
        // Icon is 35x25 dp converted to pixels; the 10 margin is raw pixels.
        int width = DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 35f);
        int height = DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 25f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                width, height);
        params.setMargins(0, 0, 10, 0);
        params.gravity = Gravity.CENTER;
        layout.addView(iv, params);

        titleView.setTitleBtnView(layout, 55f, 30f);
    }

    /**
     * 相册列表展示
     *
     * @param contentView 内容区域
     */
    private void initListView(View contentView) {
        // Reads the gallery again on each call, so a rerun after a grant picks up newly readable
        // albums.
        LinkedList<AlbumInfo> linkedList = GalleryHelper.getThumbnailsPhotosInfo(getActivity());
        final AlbumAdapter adapter = new AlbumAdapter(getActivity(), linkedList);
        ListView listView = (ListView) contentView
                .findViewById(R.id.album_lv);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                    // Skips the click if the fragment is no longer attached.
                    if (getActivity() != null) {
                        AlbumInfo info = (AlbumInfo) adapter.getItem(position);

                        // The choice fragment is added on top through the activity's fragment
                        // manager under its own tag.
                        DestBasePicChoiceFragment fragment = createChoiceFragment(info.images);
                        CtripFragmentExchangeController.addFragment(
                                getActivity().getSupportFragmentManager(),
                                fragment, fragment.getTagName());
                    }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results for request 999 are handled here; all others go straight to
        // super.
        if(resultCode == Activity.RESULT_OK && requestCode == 999){
            // No pending path: the subclass receives an empty string.
            if (StringUtil.emptyOrNull(photoPath)) {
                onPhotoCaptured("");
            } else {
                File file = new File(photoPath);
                // Returns without calling super when the camera reported success but wrote no
                // file.
                if (file == null || !file.exists()) {
                    Toast.makeText(CtripBaseApplication.getInstance(), "照相失败", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                try {
                    // The media scan makes the new photo visible to the gallery.
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(file);
                    mediaScanIntent.setData(contentUri);
                    getActivity().sendBroadcast(mediaScanIntent);

                    // Writes the cached location into the photo's EXIF before handing the path to
                    // the subclass.
                    ExifHelper.saveLatLngIntoExif(photoPath, CityModelHelper.getCachedLatitude(),
                            CityModelHelper.getCachedLongitude());

                    onPhotoCaptured(photoPath);

                } catch (Throwable e) {
                    Toast.makeText(CtripBaseApplication.getInstance(), "照相失败", Toast.LENGTH_SHORT)
                            .show();
                    e.printStackTrace();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void requestPermissions() {
        // Only permissions not yet held are requested, under code 55; if all are held, nothing is
        // requested.
        List<String > permissonList = new ArrayList<>();
        //相机权限
        addIfPermissionMissing(android.Manifest.permission.CAMERA,permissonList);
        //文件读权限
        addIfPermissionMissing(android.Manifest.permission.READ_EXTERNAL_STORAGE,permissonList);
        //文件写权限
        addIfPermissionMissing(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,permissonList);
        if (permissonList.size() > 0){
            PermissionsDispatcher.checkPermissionsByFragment(this,55,this,
                permissonList.toArray(
                    new String[permissonList.size()]));
        }
    }

    private void addIfPermissionMissing(String permission,List<String> permissonList){
        if (!PermissionUtils.hasSelfPermissions(getActivity(),permission)){
            permissonList.add(permission);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the three requested permissions count; e.g. CAMERA granted and
        // WRITE_EXTERNAL_STORAGE denied sets isReady false.
        boolean isReady = true;
        // An empty result, as from an interrupted request, changes nothing and only calls super.
        if (permissions != null && permissions.length > 0){
            for (int i = 0; i < permissions.length; i++){
                if (android.Manifest.permission.CAMERA.equals(permissions[i]) ||
                    android.Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[i])
                    || android.Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i]))
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED){
                    isReady = false;
                }
            }
            if (isReady){
                // Storage access is now granted, so the album list is loaded again.
                initListView(albumView);
            }else{
                Toast.makeText(getActivity(),"您未选择开启拍照权限!",Toast.LENGTH_SHORT).show();
                // Any denied permission closes the screen.
                finishCurrentActivity();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, int[] grantResults, String... permissions) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, int[] grantResults, String... permissions) {

    }

    @Override
    public void onShowRequestPermissionRationale(int requestCode, boolean isDirectRequest, String... permissions) {
        // Requests the same permissions again directly, under the same code.
        if (permissions != null && permissions.length > 0){
        PermissionsDispatcher.requestPermissionsByFragment(this,requestCode,permissions);
        }
    }


    @Override
    public void onPermissionsError(int requestCode, int[] grantResults, String errMsg, String... permissions) {

    }



    /**
     * Builds the grid screen for the tapped album's images.
     */
    public abstract DestBasePicChoiceFragment createChoiceFragment(ArrayList<ImageInfo> images);
    /**
     * Receives the saved photo path, or an empty string when no path was pending.
     */
    public abstract void onPhotoCaptured(String photoPath);
}
