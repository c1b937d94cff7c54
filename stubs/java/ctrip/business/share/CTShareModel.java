/* Host stand-in: what one share carries: title, text, link and picture. */
package ctrip.business.share;

import android.graphics.Bitmap;

public class CTShareModel {
    public final String title;
    public final String content;
    public final String webpageUrl;
    public final Bitmap bitmap;

    public CTShareModel(String title, String content, String webpageUrl, Bitmap bitmap) {
        this.title = title;
        this.content = content;
        this.webpageUrl = webpageUrl;
        this.bitmap = bitmap;
    }
}
