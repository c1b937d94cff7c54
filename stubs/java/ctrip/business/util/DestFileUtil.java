/* Host stand-in: the host business layer's file check. */
package ctrip.business.util;

import java.io.File;

public class DestFileUtil {

    public static boolean isFileExist(String path) {
        return path != null && path.length() > 0 && new File(path).isFile();
    }
}
