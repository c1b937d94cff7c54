/*
 * Turns ILoadEvent into a callback that takes a path. A reported download success is checked again
 * and reaches onSuccess with the full path only if the file exists at an absolute location;
 * otherwise it goes to onFail, which also receives every download failure.
 */
package ctrip.android.destination.sender.destination.core.http;

import java.io.File;

public abstract class FileLoadEvent implements FileLoad.ILoadEvent {
    private String mPath;
    private String mFileName;

    public FileLoadEvent(String path, String fileName) {
        this.mPath = path;
        this.mFileName = fileName;
    }

    @Override
    public final void downloadSucess() {
        String filePath = mPath + mFileName;
        if (filePath != null && isFile(filePath)) {
            onSuccess(filePath);
        } else {
            onFail();
        }
    }

    public abstract void onSuccess(String filePath);

    @Override
    public final void downloadFail() {
        onFail();
    }

    public abstract void onFail();

    /**
     * Only paths that start with / can pass, such as /data/a.jpg when that file exists; a relative
     * path such as cache/a.jpg always fails.
     */
    public boolean isFile(String path) {
        assert path != null;
        if (path.startsWith("/")) {
            File file = new File(path);
            if (file.exists()) {
                return true;
            }
        }
        return false;
    }
}
