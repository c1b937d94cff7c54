/*
 * Global-layout callback that resizes the activity's description container from the measured
 * height of its text view on every layout pass, reading and writing the activity's fields
 * directly.
 */
package ctrip.android.destination.view.travels.read;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import ctrip.business.util.DeviceInfoUtil;

class ImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final TrNoteImageDisplayActivity activity;

    ImageLayoutListener(TrNoteImageDisplayActivity activity) {
        this.activity = activity;
    }

    // Sizes the description container to the text plus padding, at least 150dp
    public void onGlobalLayout() {
        int textHeight = this.activity.descriptionTextView.getHeight();
        int desHeight = textHeight + DeviceInfoUtil.getPixelFromDip(30.0f);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.activity.descriptionLayout.getLayoutParams();
        // Example: at a density of 2, 100px of text plus 30dp (60px) gives 160px, which is under
        // 150dp (300px), so the height becomes 300px.
        if (desHeight > DeviceInfoUtil.getPixelFromDip(150.0f)) {
            lp.height = desHeight;
        } else {
            lp.height = DeviceInfoUtil.getPixelFromDip(150.0f);
        }
        this.activity.descriptionLayout.setLayoutParams(lp);
    }
}
