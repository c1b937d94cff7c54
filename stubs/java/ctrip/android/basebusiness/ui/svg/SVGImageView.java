/* Host stand-in: the host's SVG icon view, as the newer framework package names it; the same
   placeholder view. */
package ctrip.android.basebusiness.ui.svg;

import android.content.Context;
import android.util.AttributeSet;

public class SVGImageView extends ctrip.android.view.svg.SVGImageView {

    public SVGImageView(Context context) {
        super(context);
    }

    public SVGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
