/* Host stand-in: file helpers of the host's destination bundle support. */
package ctrip.sender.destination.help;

import java.io.File;

public class DestFileUtil {

    public static boolean isFileExist(String path) {
        return path != null && path.length() > 0 && new File(path).isFile();
    }

    /** The address to show an image from: its local copy when there is one, else the URL itself. */
    public static String getImgUrl(String url) {
        if (url == null) {
            return null;
        }
        if (isFileExist(url)) {
            return "file://" + url;
        }
        String local = PathUtil.getLocalImagePath(url);
        return isFileExist(local) ? "file://" + local : url;
    }
}
