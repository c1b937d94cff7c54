/* Host stand-in: the host's picture picker. It asks the system's picker for images (several
   when more than one may be taken) and reports at most maxCount of them as local files: a file
   Uri as its path, any other Uri copied into the app's cache. */
package ctrip.business.pic.picupload;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import ctrip.business.pic.album.model.ImagePickerImageInfo;
import ctrip.business.pic.support.ActivityStarter;

public class ImagePicker {
    private static final int REQUEST_PICK = 4097;
    private final FragmentActivity activity;

    public ImagePicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static class ImageInfo extends ImagePickerImageInfo {
        public String allPath;
    }

    public void openImagePicker(final int maxCount, int maxFileSize, boolean canEdit, boolean showCamera, String title, final ImagePickerCallback callback) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        ActivityStarter.startActivityForResult(activity, intent, REQUEST_PICK, new ActivityStarter.OnActivityResultCallback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (resultCode != Activity.RESULT_OK || data == null) {
                    callback.onPickCancel();
                    return;
                }
                List<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                ArrayList<ImageInfo> images = new ArrayList<>();
                for (Uri uri : uris) {
                    if (images.size() >= maxCount) {
                        break;
                    }
                    String path = localPath(activity, uri);
                    if (path != null) {
                        ImageInfo info = new ImageInfo();
                        info.imagePath = path;
                        info.thumbnailPath = path;
                        info.allPath = path;
                        images.add(info);
                    }
                }
                callback.onPickSuccess(images);
            }
        });
    }

    private static String localPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(context.getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
