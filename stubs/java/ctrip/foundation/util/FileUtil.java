/* Host stand-in: the host's file helpers, over java.io. */
package ctrip.foundation.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import ctrip.foundation.FoundationContextHolder;

public class FileUtil {

    public static boolean isFileExist(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    public static boolean delFile(String path) {
        return path != null && new File(path).delete();
    }

    /** The file's bytes; null when it cannot be read. */
    public static byte[] readBinaryFromFile(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The app's own folder on external storage (its files folder when there is none). */
    public static String getExternalDirPath() {
        File dir = FoundationContextHolder.getContext().getExternalFilesDir(null);
        return (dir != null ? dir : FoundationContextHolder.getContext().getFilesDir()).getAbsolutePath();
    }
}
