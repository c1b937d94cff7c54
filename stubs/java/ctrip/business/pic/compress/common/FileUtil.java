/* Host stand-in: the picture compressor's file helper. */
package ctrip.business.pic.compress.common;

import java.io.File;

public class FileUtil {
    /** The file's length in bytes, 0 when there is no such file. */
    public static long getSizeInBytes(String path) {
        return path == null ? 0 : new File(path).length();
    }
}
