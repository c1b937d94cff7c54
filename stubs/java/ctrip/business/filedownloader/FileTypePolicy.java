/* Host stand-in: how the host's file downloader keeps one type of file: where a URL's file goes,
   what to do with the waiting downloads before one starts, and which old files to delete after. */
package ctrip.business.filedownloader;

import java.io.File;
import java.util.List;

import ctrip.foundation.FoundationContextHolder;

public abstract class FileTypePolicy {
    /** The downloader's folder, ending in a separator. */
    public static final String DOWNLOAD_DIR =
            new File(FoundationContextHolder.getContext().getCacheDir(), "filedownloader").getAbsolutePath() + File.separator;

    public abstract String generateFilePath(String url);

    public abstract void dealPreDownload(List<CallSnapshot> waiting, FileDownloader downloader);

    public abstract void deleteOverFile();

    public abstract String getType();
}
