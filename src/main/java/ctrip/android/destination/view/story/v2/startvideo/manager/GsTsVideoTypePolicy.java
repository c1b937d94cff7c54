/*
 * Sets the file downloader's caching rules for tripShootVideo files. Each URL maps to a file named
 * by its MD5 hash in a tripShootVideo folder under the inherited download directory.
 * deleteOverFile sweeps that folder for files not modified in more than 20 days. getType returns
 * the same tripShootVideo string, which also serves as the log tag.
 */
package ctrip.android.destination.view.story.v2.startvideo.manager;

import ctrip.android.destination.library.utils.GSLogUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.business.filedownloader.CallSnapshot;
import ctrip.business.filedownloader.FileDownloader;
import ctrip.business.filedownloader.FileTypePolicy;
import ctrip.business.filedownloader.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GsTsVideoTypePolicy extends FileTypePolicy {
    private static final String TRIPSHOOT_VIDEO = "tripShootVideo";
    private static final String CACHE_DIR = DOWNLOAD_DIR + TRIPSHOOT_VIDEO + File.separator;

    @Override
    public String generateFilePath(String url) {
        // The same URL always gives the same path, so repeated downloads of it land on one cache
        // file.
        String fileName = Utils.md5(url);
        return CACHE_DIR + fileName;
    }

    @Override
    public void dealPreDownload(List<CallSnapshot> snapshotTaskList, FileDownloader fileDownloader) {

    }

    private List<File> convertFileList() {
        List<File> temp = new ArrayList<>();
        File file = new File(CACHE_DIR);
        // listFiles returns null when the folder is missing or unreadable, which leaves the list
        // empty and makes the sweep do nothing.
        File[] files = file.listFiles();
        if (files != null) {
            temp.addAll(Arrays.asList(files));
        }
        // Sorted with the oldest modification time first.
        Collections.sort(temp, new LastModifiedComparator());

        return temp;
    }

    private class LastModifiedComparator implements Comparator<File> {
        @Override
        public int compare(File o1, File o2) {

            return compareLong(o1.lastModified(), o2.lastModified());
        }

        private int compareLong(long x, long y) {
            return (x < y) ? -1 : ((x == y) ? 0 : 1);
        }
    }

    @Override
    public void deleteOverFile() {
        try {
            List<File> temp = convertFileList();
            Iterator<File> iterator = temp.iterator();

            while(iterator.hasNext()) {
                File file = iterator.next();
                // Converts the file's age from milliseconds to days. A file last modified 25 days
                // ago is 2,160,000,000 ms, or 25.0 days, and is deleted, while exactly 20.0 days
                // is kept.
                long version = ((Long)(System.currentTimeMillis() - file.lastModified())).longValue();
                double day = (double)version / 1000.0D / 60.0D / 60.0D / 24.0D;
                if (day > 20.0D) {
                    String fileName = file.getName();
                    boolean delete = file.delete();
                    GSLogUtil.d(TRIPSHOOT_VIDEO, "file " + file.getAbsolutePath() + " delete " + delete + "reason day>20");
                    // A dev trace is logged only for successful deletes. Any exception ends the
                    // sweep and is logged.
                    if (delete) {
                        Map<String, String> map = new HashMap<>();
                        map.put("action", "removeCacheFile");
                        map.put("reason", "file over 20 day");
                        map.put("fileName", fileName);
                        TraceUtil.logDevTrace("gs_ts_start_video", map);
                    }
                }
            }
        } catch (Exception e) {
            GSLogUtil.e(TRIPSHOOT_VIDEO, e);
        }
    }

    @Override
    public String getType() {
        return TRIPSHOOT_VIDEO;
    }
}
