package ctrip.android.destination.view.comment.util;

import android.text.TextUtils;

public class VideoPathUtil {
    public static String getVideoFilePath(String videoPath) {
        if (TextUtils.isEmpty(videoPath)) {
            return "";
        } else {
            // Paths under five characters give "", so even "a.mp4" passes but "x.mp" does not.
            if (videoPath.length() < 5) {
                return "";
            }
            String videoPrefix = videoPath.substring(0, 4);
            if (!videoPrefix.equalsIgnoreCase("http")) {
                return "file://" + videoPath;
            }
        }
        return videoPath;
    }
}
