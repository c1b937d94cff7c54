/* Host stand-in: a picture the host album hands back, as its file and thumbnail paths. */
package ctrip.business.pic.album.model;

import java.io.Serializable;

public class ImagePickerImageInfo implements Serializable {
    public String imagePath;
    public String thumbnailPath;
}
