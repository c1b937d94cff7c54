/* Host stand-in: a video picked from the host's album: its file and the file of its cover. */
package ctrip.business.pic.album.model;

import java.io.Serializable;

public class VideoInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String videoPath;
    public String thumbPath;
}
