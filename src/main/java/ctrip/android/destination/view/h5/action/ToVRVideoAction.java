/*
 * Opens the VR video activity for the url param; devices below SDK 19 get a toast instead, and an
 * empty or missing url opens nothing.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.destination.view.vr.VRVideoActivity;

import java.util.Map;

/**
 * VR视频播放
 */

public class ToVRVideoAction implements ActionHolder {
    @Override
    public void doAction(Activity activity, Map<String, String> params) {
        // A null params map throws here, before the SDK check.
        String vrVideoUrl = params.get("url");
        if (GSDeviceHelper.getSDKVersion() < 19) {
            Toast.makeText(activity, "您手机版本过低,无法播放VR视频", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            vrVideoUrl = params.get("url");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(!TextUtils.isEmpty(vrVideoUrl)){
            VRVideoActivity.go(activity, vrVideoUrl);
        }
    }
}
