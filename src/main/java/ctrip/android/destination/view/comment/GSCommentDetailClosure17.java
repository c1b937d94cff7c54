/*
 * Handles the result of uploading one picture of a comment. It drives the uploads one after
 * another. On success it reads the first entry of the response's data array, builds an ImageInfo
 * from its fields, and records it on the detail screen. It then asks the detail to upload the next
 * picture index. Any failure shows an error, ends progress, and stops the chain.
 */
package ctrip.android.destination.view.comment;

import android.os.Message;

import ctrip.android.destination.sender.destination.core.ProcessCallback;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.foundation.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONObject;

class GSCommentDetailClosure17 implements ProcessCallback<String> {


    final GSCommentDetail detail;

    GSCommentDetailClosure17(GSCommentDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onProcessFinish(int i, String jsonString) {
        // A result code of 0 means the upload call finished; every other code is handled as a
        // failure in the else branch.
        if (i == 0) {
            try {
                JSONObject jsonarr = new JSONObject(jsonString);
                JSONArray ja = jsonarr.getJSONArray("data");
                // Only the first entry of the data array is used; an empty array, a missing key or
                // a bad cast throws and is handled in the catch below.
                JSONObject jo = (JSONObject) ja.get(0);
                // The server returns the picture id as a string in a field also named data, so it
                // is converted to an int.
                int id = StringUtil.toInt(jo.getString("data"));
                String fullUrl = jo.getString("fullUrl");
                // An empty fullUrl counts as a failed upload, so the chain stops here without
                // recording the picture.
                if (fullUrl.length() == 0) {
                    DialogHelper.showInfo(detail.getActivity(), detail.getActivity().getResources().getString(2131296884));
                    detail.ProcessHandler.sendEmptyMessage(-1);
                    return;
                }
                ImageInfo info = new ImageInfo();
                info.id = id;
                info.allPath = fullUrl;
                info.createTime = jo.getString("shootTime");
                info.displayName = jo.getString("fileUrl");
                info.path = jo.getString("fileUrl");
                info.thumbPath = jo.getString("thumbUrl");
                detail.uploadImageSucess(info, id, fullUrl);
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = detail.picindex + 1;
                // picindex is increased before the call, so the next upload starts at the
                // following picture; for example, after index 0 finishes, uploadpics(1) runs.
                detail.uploadpics(++detail.picindex);
            } catch (Exception e) {
                e.printStackTrace();
                DialogHelper.showInfo(detail.getActivity(), detail.getActivity().getResources().getString(2131296884));
                detail.ProcessHandler.sendEmptyMessage(-1);
            }
        } else {
            DialogHelper.showInfo(detail.getActivity(), detail.getActivity().getResources().getString(2131296884));
            detail.ProcessHandler.sendEmptyMessage(-1);
            // Dropping the list on failure means a later submit starts picture handling from
            // scratch.
            if (detail.pictrueList != null) {
                detail.pictrueList = null;
            }
        }
    }
}
