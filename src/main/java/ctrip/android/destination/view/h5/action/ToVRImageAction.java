/*
 * Shows a VR image. On devices below SDK 19 a toast appears and nothing opens; otherwise the url
 * param is wrapped in a list and sent to the VR viewer over the Bus.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.widget.Toast;

import ctrip.android.bus.Bus;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.util.GSDeviceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * VR 图片查看
 */

public class ToVRImageAction implements ActionHolder {
    @Override
    public void doAction(Activity activity, Map<String, String> params) {
        List<String> content = new ArrayList();
        if (GSDeviceHelper.getSDKVersion() < 19) {
            Toast.makeText(activity, "您手机版本过低,无法播放VR图片", Toast.LENGTH_SHORT).show();
            return;
        }
        // A missing or non-numeric type throws before the url is added, so the viewer is still
        // called, but with an empty list.
        try {
            String url = params.get("url");
            int type = Integer.valueOf(params.get("type"));
            content.add(url);
        } catch (Exception e){
            e.printStackTrace();
        }
        Bus.callData(activity, "ctripar/show_vrview", new Object[]{content, null, null});
    }
}
