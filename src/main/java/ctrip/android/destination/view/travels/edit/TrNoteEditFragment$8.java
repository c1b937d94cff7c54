/*
 * Image load listener that picks the target view's scale type from the outcome: CENTER_CROP when a
 * bitmap arrives, FIT_XY when completion brings null.
 */
package ctrip.android.destination.view.travels.edit;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.ctrip.android.asyncimageloader.core.assist.FailReason;
import com.ctrip.android.asyncimageloader.core.listener.ImageLoadingListener;

class TrNoteEditFragment$8
  implements ImageLoadingListener
{
  final TrNoteEditFragment editFragment;
  final ImageView imageView;
  
  TrNoteEditFragment$8(TrNoteEditFragment fragment, ImageView imageView)
  {
    this.editFragment = fragment;
    this.imageView = imageView;
  }
  
  public void onLoadingStarted(String imageUri, View view) {}
  
  /**
   * Failure and cancellation leave the scale type as it was, since only onLoadingComplete changes
   * it.
   */
  public void onLoadingFailed(String imageUri, View view, FailReason failReason) {}
  
  public void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
  {
    if (bitmap != null) {
      this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    } else {
      this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }
  }
  
  public void onLoadingCancelled(String imageUri, View view) {}
}
