/* Host stand-in: where the host keeps the destination bundle's files, under the app's cache
   folder: databases in db/, local copies of images in images/ (named by the MD5 of their URL). */
package ctrip.sender.destination.help;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import ctrip.foundation.FoundationContextHolder;

public class PathUtil {

    private static String folder(String name) {
        File folder = new File(FoundationContextHolder.getContext().getCacheDir(), name);
        folder.mkdirs();
        return folder.getAbsolutePath() + File.separator;
    }

    /** The folder for the bundle's databases, ending in a separator. */
    public static String getCacheDbPath() {
        return folder("db");
    }

    /** The file name an image is kept under locally: the MD5 of its URL or path. */
    public static String getImagePath(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(url).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest)) + ".jpg";
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Where the local copy of an image is kept. */
    public static String getLocalImagePath(String url) {
        return folder("images") + getImagePath(url);
    }
}
