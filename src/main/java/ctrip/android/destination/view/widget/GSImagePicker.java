/*
 * Static helpers that let the user pick images and hand them to a listener as MediaModel items.
 * selectImage opens the shared picker for up to maxCount images with fixed options, wraps each
 * picked path, and delivers the list on the UI thread. An empty pick or a cancel calls
 * onPickImageFailure instead, directly from the picker callback. uploadImage shows a blocking
 * progress dialog, uploads a list one file at a time, and removes the dialog once the result is
 * reported. Both dialog helpers use the activity's canonical class name as the dialog tag, which
 * is how the dialog is found again.
 */
package ctrip.android.destination.view.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.business.pic.picupload.CtripFileUploader;
import ctrip.business.pic.picupload.ImagePicker;
import ctrip.business.pic.picupload.ImagePickerCallback;

import java.util.ArrayList;
import java.util.List;

public class GSImagePicker {
    public static void selectImage(final FragmentActivity activity, int maxCount, final GSImagePickerListener listener) {

        new ImagePicker(activity).openImagePicker(maxCount, 204800, false, true, "", new ImagePickerCallback() {
            @Override
            public void onPickSuccess(ArrayList<ImagePicker.ImageInfo> pickList) {
                // An empty selection counts as failure, the same as a cancel.
                if (pickList.isEmpty()) {
                    listener.onPickImageFailure();
                    return;
                }
                final ArrayList<MediaModel> list = new ArrayList<>();
                for (ImagePicker.ImageInfo image : pickList) {
                    ImageInfo img = new ImageInfo();
                    img.imgPath = image.imagePath;
                    list.add(new MediaModel(img));
                }
                // The finished list is posted to the UI thread before the listener sees it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPickImageSuccess(list);
                    }
                });
            }

            @Override
            public void onPickCancel() {
                listener.onPickImageFailure();
            }
        });
    }

    /**
     * 上传图片
     */
    private static void uploadImage(final FragmentActivity activity, List<CtripFileUploader.ImageUploadOption> imageList, final GSImagePickerListener listener) {
        showProcessDialog(activity);
        CtripFileUploader pictureUploader = new CtripFileUploader();
        CtripFileUploader.ExtraConfig extraConfig = new CtripFileUploader.ExtraConfig();
        // Uploads run one after another rather than in parallel.
        extraConfig.isConcurrent = false;
        pictureUploader.uploadImageFileList(imageList, extraConfig, new CtripFileUploader.UploadFileListCallBack() {
            @Override
            public void process(CtripFileUploader.UploadResultInfo result) {

            }

            @Override
            public void complete(ArrayList<CtripFileUploader.UploadResultInfo> resultList) {
                // Success depends on the first result only. [ok, failed, ok] yields two items
                // carrying remote name and local path, while [failed, ok] or an empty list reports
                // failure.
                if (resultList.size() > 0 && resultList.get(0).uploadResult) {
                    ArrayList<MediaModel> list = new ArrayList<>();
                    for (CtripFileUploader.UploadResultInfo info : resultList) {
                        if (info.uploadResult) {
                            ImageInfo img = new ImageInfo();
                            img.imgName = info.remoteFileName;
                            img.imgPath = info.localFilePath;
                            list.add(new MediaModel(img));
                        }
                    }
                    listener.onPickImageSuccess(list);
                } else {
                    listener.onPickImageFailure();
                }
                // The dialog is removed after the listener runs, in both branches.
                removeProcessDialog(activity);
            }
        });
    }


    private static void showProcessDialog(FragmentActivity activity) {
        // No dialog is shown for a missing or finishing activity; removeProcessDialog then finds
        // nothing to remove.
        if (null == activity || activity.isFinishing()) {
            return;
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS,
                activity.getClass().getCanonicalName());
        builder.setDialogContext("正在上传...");
        builder.setBackable(false);
        builder.setSpaceable(false);
        builder.setBussinessCancleable(false);
        CtripDialogExchangeModel mDialogExchangeModel = builder.creat();
        CtripDialogManager.showDialogFragment(activity.getSupportFragmentManager(), mDialogExchangeModel, null, activity);

    }

    private static void removeProcessDialog(FragmentActivity activity) {
        if (null != activity && null != activity.getSupportFragmentManager()) {
            // Looks the dialog up by the same tag showProcessDialog gave it.
            Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(activity.getClass().getCanonicalName());
            if (dialog != null) {
                CtripFragmentExchangeController.removeFragment(activity.getSupportFragmentManager(), dialog);
            }
        }
    }


    public interface GSImagePickerListener {
        void onPickImageSuccess(ArrayList<MediaModel> pickList);

        void onPickImageFailure();
    }
}
