/* Host stand-in: what one share carries: title, text, link and picture. */
package ctrip.business.share;

import android.graphics.Bitmap;

public class CTShareModel {
    public final String title;
    public final String content;
    public final String webpageUrl;
    public final Bitmap bitmap;
    /** The picture's address, when the share names one instead of carrying the picture. */
    public final String imageUrl;

    public CTShareModel(String title, String content, String webpageUrl, Bitmap bitmap) {
        this.title = title;
        this.content = content;
        this.webpageUrl = webpageUrl;
        this.bitmap = bitmap;
        this.imageUrl = null;
    }

    public CTShareModel(String title, String content, String webpageUrl, String imageUrl) {
        this.title = title;
        this.content = content;
        this.webpageUrl = webpageUrl;
        this.bitmap = null;
        this.imageUrl = imageUrl;
    }
}
