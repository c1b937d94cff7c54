/*
 * Opens the image viewer from a link. "index" gives the starting position and "list" holds a JSON
 * array of image objects. getImageInfos copies those objects, key by key, into ImageInfo entries
 * for ImageListFragmentImpl.startViewer.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.common.pic.viewer.ImageListFragmentImpl;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageListAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> queryMap) {
        String indexStr = queryMap.get("index");
        int index = 0;
        try {
            // A missing or non-numeric index is printed and stays 0, so the viewer starts at the
            // first image.
            index = Integer.parseInt(indexStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String listJson = Uri.decode(queryMap.get("list"));
        // Without list text nothing opens; an index past the end is passed through unchecked.
        if (TextUtils.isEmpty(listJson)) {
            return;
        }

        ImageListFragmentImpl.startViewer(activity, index, getImageInfos(listJson), true);
    }

    /**
     * If the text is not a JSON array, the list comes back empty. A non-object element stops the
     * loop there, so an array whose third element is a number yields two entries. Missing keys
     * become "" or 0.
     */
    private ArrayList<ImageInfo> getImageInfos(String listJson) {
        ArrayList<ImageInfo> imageInfoArrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(listJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ImageInfo imageInfo = new ImageInfo();
                // The JSON keys "url" and "desc" fill the fields allPath and desp; every other key
                // matches its field name.
                imageInfo.allPath = jsonObject.optString("url");
                imageInfo.displayName = jsonObject.optString("displayName");
                imageInfo.nickName = jsonObject.optString("nickName");
                imageInfo.createTime = jsonObject.optString("createTime");
                imageInfo.desp = jsonObject.optString("desc");
                imageInfo.districtId = jsonObject.optInt("districtId");
                imageInfo.poiId = jsonObject.optInt("poiId");
                imageInfo.poiType = jsonObject.optInt("poiType");
                imageInfo.commentId = jsonObject.optInt("commentId");
                imageInfo.fromType = jsonObject.optInt("fromType");
                imageInfo.journalId = jsonObject.optInt("journalId");
                imageInfo.journalType = jsonObject.optInt("journalType");
                imageInfo.clientAuth = jsonObject.optString("clientAuth");
                imageInfoArrayList.add(imageInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return imageInfoArrayList;
    }
}
