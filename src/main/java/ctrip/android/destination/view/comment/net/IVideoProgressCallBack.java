/*
 * Callback that receives an integer progress position during video upload.
 */
package ctrip.android.destination.view.comment.net;

public interface IVideoProgressCallBack {
    public void onUpdate(int position);
}
