/* Host stand-in: the host's video upload manager, here only the listener of an upload. */
package ctrip.business.videoupload.manager;

import ctrip.business.videoupload.bean.VideoFileUploadStatus;

public class VideoUploadManager {

    /** Hears of an upload: its end (with a VideoUploadTaskInfo), and its progress. */
    public interface c {
        <T> void a(VideoFileUploadStatus status, T info);

        void a(int part, long sent, long total, boolean done);

        void a(float prepared, boolean done);

        void a(long sent, long total, boolean done);
    }
}
