/*
 * Animates a zoom view's frame on a background thread by moving each side a fixed step per
 * iteration and posting every new rectangle to the UI thread. The constructor fixes the step sizes
 * from the width ratio, setRect must supply the starting rectangle before execution, and
 * runAnimation then either grows the frame until its width passes maxWidth or shrinks it until the
 * width falls below the view's minimum.
 */
package ctrip.android.destination.view.widget;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import ctrip.foundation.util.LogUtil;

/**
 * Animates the frame of a {@link ZoomImageView} step by step, growing it
 * up to a maximum width or shrinking it back.
 */
class ZoomAnimTask extends AsyncTask<Void, Integer, Void> {

    final ZoomImageView zoomView;

    private int top, left, bottom, right;

    private int width;

    private int maxWidth;
    
    private float horizontalStep;
    
    private float verticalStep;
    
    private float ratio;
    
    private float stepFactor  = 8;
    
    private int initialWidth;

    protected Void doInBackground(Void... params) {
        return runAnimation(params);
    }

    protected void onProgressUpdate(final Integer[] args) {
        super.onProgressUpdate(args);
        if (zoomView.activity != null) {
            zoomView.activity.runOnUiThread(new Runnable() {

                @SuppressLint("NewApi")
                public void run() {
                    zoomView.setFrame(args[0], args[1], args[2], args[3]);
                }

            });
        }
    }

    public void setRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * ratio = initialWidth / width scales the vertical step; e.g. 300 / 600 gives a horizontal
     * step of 8 and a vertical step of 4.
     */
    public ZoomAnimTask(ZoomImageView zoomImageView, int maxWidth, int width,int initialWidth) {
        this.zoomView = zoomImageView;
        this.maxWidth = maxWidth;
        this.width = width;
        this.initialWidth=initialWidth;
        ratio=(float)initialWidth/(float)width;
        horizontalStep=stepFactor;
        verticalStep=ratio*stepFactor;
    }

    protected Void runAnimation(final Void... x) {
        // A width equal to maxWidth still takes the expanding path.
        if (width <= maxWidth) {
            animateExpand();
        } else {
            animateShrink();
        }
        return null;
    }

    private void animateShrink() {
        while (width >= zoomView.minWidth) {
            // The compound assignment casts back to int, so fractional steps are truncated.
            left += horizontalStep;
            top += verticalStep;
            right -= horizontalStep;
            bottom -= verticalStep;
            width -= horizontalStep*2;

            // Each side is clamped to the view's frame bounds, so the rectangle never extends past
            // them.
            left = Math.max(left, zoomView.frameLeft);
            top = Math.max(top, zoomView.frameTop);
            right = Math.min(right, zoomView.frameRight);
            bottom = Math.min(bottom, zoomView.frameBottom);

            // setFrame is posted to the UI thread because this loop runs on the worker thread;
            // nothing is posted when activity is null.
            publishFrame(left, top, right, bottom);
            try {
                Thread.sleep(2L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Example: width 600, maxWidth 640 and step 8 grow the width to 616, 632, then 648, ending
     * after three frames.
     */
    private void animateExpand() {
        while (width <= maxWidth) {
            left -= horizontalStep;
            top -= verticalStep;
            right += horizontalStep;
            bottom += verticalStep;
            width += horizontalStep*2;

            left = Math.max(left, zoomView.frameLeft);
            top = Math.max(top, zoomView.frameTop);
            right = Math.min(right, zoomView.frameRight);
            bottom = Math.min(bottom, zoomView.frameBottom);
            LogUtil.e("jj", "top="+top+",bottom="+bottom+",left="+left+",right="+right);
            publishFrame(left, top, right, bottom);
            try {
                Thread.sleep(3L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Pager swiping is turned back on only after expanding; the shrink path leaves it as it
        // is.
        zoomView.pager.setSwipeable(true);
    }
    
    protected void publishFrame(final Integer ...args) {
        super.onProgressUpdate(args);
        if (zoomView.activity != null) {
            zoomView.activity.runOnUiThread(new Runnable() {

                @SuppressLint("NewApi")
                public void run() {
                    zoomView.setFrame(args[0], args[1], args[2], args[3]);
                }

            });
        }
    }
}
