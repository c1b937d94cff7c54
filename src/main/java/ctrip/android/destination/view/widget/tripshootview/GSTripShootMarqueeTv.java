/*
 * TextView whose isFocused always returns true. A TextView runs its marquee ellipsis only while
 * focused or selected, so this lets a marquee title scroll without ever taking real focus.
 */
package ctrip.android.destination.view.widget.tripshootview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class GSTripShootMarqueeTv extends AppCompatTextView {
    public GSTripShootMarqueeTv(Context context) {
        super(context);
    }

    public GSTripShootMarqueeTv(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GSTripShootMarqueeTv(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean isFocused() {
        return true;
    }

}
