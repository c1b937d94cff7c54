/* Host stand-in: the host's SVG icon view. The stand-in draws no SVG: the icon shows as a solid
   grey fill, and the view keeps which SVG resource it was given. */
package ctrip.android.view.svg;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGImageView extends ImageView {
    private static final int PLACEHOLDER = 0xFF999999;
    private int svgSrc;

    public SVGImageView(Context context) {
        super(context);
    }

    public SVGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The SVG of a resource (raw, drawable or string); shown as the placeholder fill. */
    public void setSvgSrc(int resId, Context context) {
        svgSrc = resId;
        setImageDrawable(new ColorDrawable(PLACEHOLDER));
    }

    public int getSvgSrc() {
        return svgSrc;
    }
}
