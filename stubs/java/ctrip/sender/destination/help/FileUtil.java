/* Host stand-in: file helpers of the host's destination bundle support. */
package ctrip.sender.destination.help;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).isFile();
    }

    /** Bytes as megabytes. */
    public static double bytes2Mb(long bytes) {
        return bytes / (1024.0 * 1024.0);
    }

    /** The last part of a path or URL, without its query. */
    public static String getFileName(String path) {
        String name = path.contains("?") ? path.substring(0, path.indexOf('?')) : path;
        return name.substring(name.lastIndexOf('/') + 1);
    }

    public static boolean delFile(String path) {
        return path != null && new File(path).delete();
    }

    public static boolean copyFile(String from, String to) {
        try (InputStream in = new FileInputStream(from)) {
            new FileUtil().inputToFile(new File(to).getParent(), new File(to).getName(), in);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes the stream into folder/name; returns the file. */
    public File inputToFile(String folder, String name, InputStream in) throws IOException {
        File file = new File(folder, name);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
