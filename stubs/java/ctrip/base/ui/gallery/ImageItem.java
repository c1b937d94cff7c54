/* Host stand-in: one picture of the host gallery. */
package ctrip.base.ui.gallery;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String largeUrl;
    public String description;
    public String name;
}
