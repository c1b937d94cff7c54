/*
 * Describes one video for posting: the file path, the cover image path and size, a creation time
 * kept as plain text, and compressed and landscape flags. Each field has a getter and setter, and
 * toString prints only the two paths.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.io.Serializable;

public class GsCirVideoInfo implements Serializable {
    private String videoPath;
    private String videoCoverPath;
    private int videoCoverWidth;      //封面宽 取videoFirstFrameSize的width
    private int videoCoverHeight;     //封面高 取videoFirstFrameSize的height
    /**
     * Stored as a string exactly as given; nothing here parses or formats it.
     */
    private String videoCreateTime;
    /**
     * Booleans default to false, so a new instance reads as uncompressed and not landscape until
     * set.
     */
    private boolean videoCompressed;
    private boolean isVideoLand;

    public int getVideoCoverHeight() {
        return videoCoverHeight;
    }

    public void setVideoCoverHeight(int videoCoverHeight) {
        this.videoCoverHeight = videoCoverHeight;
    }

    public int getVideoCoverWidth() {
        return videoCoverWidth;
    }

    public void setVideoCoverWidth(int videoCoverWidth) {
        this.videoCoverWidth = videoCoverWidth;
    }

    public String getVideoCreateTime() {
        return videoCreateTime;
    }

    public void setVideoCreateTime(String videoCreateTime) {
        this.videoCreateTime = videoCreateTime;
    }

    public boolean getVideoCompressed() {
        return videoCompressed;
    }

    public void setVideoCompressed(boolean compressed) {
        this.videoCompressed = compressed;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoCoverPath() {
        return videoCoverPath;
    }

    public void setVideoCoverPath(String videoCoverPath) {
        this.videoCoverPath = videoCoverPath;
    }

    public boolean getIsVideoLand() {
        return isVideoLand;
    }

    public void setIsVideoLand(boolean land) {
        isVideoLand = land;
    }

    @Override
    public String toString(){
        // The cover label is joined straight to its value, so paths a.mp4 and c.jpg print as
        // videoPath:a.mp4   videoCoverPathc.jpg.
        return "videoPath:"+videoPath+"   videoCoverPath"+videoCoverPath;
    }
}
