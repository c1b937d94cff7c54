/*
 * Adapts the ILoadEvent download callbacks to path-based onSuccess and onFail, checking that the
 * file at directory plus fileName exists before reporting success.
 */
package ctrip.android.destination.repository.remote.old.sender.core.http;

import java.io.File;

public abstract class FileLoadEvent implements FileLoad.ILoadEvent {
    private String directory;
    private String fileName;

    public abstract void onFail();

    public abstract void onSuccess(String filePath);

    public FileLoadEvent(String directory, String fileName) {
        this.directory = directory;
        this.fileName = fileName;
    }

    @Override
    public final void downloadSucess() {
        String filePath = this.directory + this.fileName;
        if (filePath == null || !isFile(filePath)) {
            onFail();
        } else {
            onSuccess(filePath);
        }
    }

    @Override
    public final void downloadFail() {
        onFail();
    }

    /**
     * Only absolute paths that start with "/" can pass; a relative path returns false even if the
     * file exists.
     */
    public boolean isFile(String path) {
        boolean exists = false;
        assert path != null;
        if (path.startsWith("/")) {
            exists = new File(path).exists();
        }
        return exists;
    }
}
