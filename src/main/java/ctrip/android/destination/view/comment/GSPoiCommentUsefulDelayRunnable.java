/*
 * Task run one second after a helpful tap: it marks the item valid, clears the button background
 * to transparent, increments validCount and shows it in the label, so a count of 4 becomes "有用 5".
 */
package ctrip.android.destination.view.comment;

import android.graphics.drawable.ColorDrawable;

class GSPoiCommentUsefulDelayRunnable implements Runnable{

    final GSPoiCommentListFragmentClosure16 parent;

    GSPoiCommentUsefulDelayRunnable(GSPoiCommentListFragmentClosure16 listenerIn)
    {
        parent = listenerIn;
    }

    @Override
    public void run() {
        parent.itemModel.userIsValid = true;
        parent.viewHolder.useful.setBackgroundDrawable(new ColorDrawable(0x00000000));
        parent.itemModel.validCount++;
        parent.viewHolder.useful.setText("有用 " + parent.itemModel.validCount);
    }
}
