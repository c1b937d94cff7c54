/* Host stand-in: the host's GIF view. The stand-in shows the image's first frame, as a plain
   ImageView does. */
package ctrip.android.view.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
