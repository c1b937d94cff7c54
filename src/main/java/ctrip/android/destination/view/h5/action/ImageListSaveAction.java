/*
 * Opens a full-screen image viewer with saving enabled. It prefers the percent-decoded galleryList
 * viewer and falls back to the common viewer for list or imagesArr.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import ctrip.android.destination.view.common.bigpicture.BigPicCommonShowFragment;
import ctrip.android.destination.view.common.bigpicture.TrNoteBigPicShowFragment;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

public class ImageListSaveAction implements ActionHolder {
    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        int index = 0;
        String galleryList = "";
        String imagesArr = "";
        try {
            // A missing or non-numeric index throws before the lists are read, leaving both
            // strings empty, so no viewer opens.
            index = Integer.parseInt(map.get("index"));
            galleryList = Uri.decode(map.get("galleryList"));
            if (map.containsKey("list")) {
                imagesArr = Uri.decode(map.get("list"));
            }
            // Read after "list", so imagesArr wins when both keys are present.
            if (map.containsKey("imagesArr")) {
                imagesArr = Uri.decode(map.get("imagesArr"));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(galleryList)) {
            TrNoteBigPicShowFragment.go(activity, index, galleryList, true);
        } else if (!TextUtils.isEmpty(imagesArr)) {
            BigPicCommonShowFragment.goWithActivityBySave(activity, index, imagesArr, true);
        }
    }
}
