/*
 * Plays a video from route params. When a non-empty from value is present, the request goes to the
 * live-stream player over the Bus with from, pagecode, watermark and url. Otherwise the in-app
 * video player fragment is started with the url in a Bundle.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import ctrip.android.bus.Bus;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.support.videoplayer.demo.GSVideoPlayerFragmentNew;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.Map;

/**
 * 普通视频播放
 */

public class ToNormalVideoAction implements ActionHolder {
    @Override
    public void doAction(Activity activity, Map<String, String> params) {
        if(params==null){
            return;
        }
        String videoUrl = "";
        try {
            videoUrl = params.get("url");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (params.containsKey("from") && !TextUtils.isEmpty(params.get("from"))) {
            // The Bus receiver reads these arguments by position; a missing key is passed as null.
            Bus.callData(activity, "livestreammain/startPlayer",
                    new Object[]{
                            params.get("from"),
                            params.get("pagecode"),
                            params.get("watermark"),
                            params.get("url")
                    });
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("url", videoUrl);
            // An empty url only triggers a toast and a dev trace; the player is still started with
            // the empty value.
            if (TextUtils.isEmpty(videoUrl)) {
                Toast.makeText(activity, "暂无视频地址", Toast.LENGTH_SHORT).show();
                TraceUtil.logDevTrace("c_video_url_is_empty");
            }
            GSGenericFragmentActivity.start(
                    activity, GSVideoPlayerFragmentNew.class, bundle, false);
        }
    }
}
