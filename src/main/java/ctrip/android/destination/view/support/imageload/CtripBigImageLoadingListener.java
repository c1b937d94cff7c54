/*
 * Drives an ImageView's look through the image loader's callbacks. When loading starts, it shows a
 * placeholder with FIT_XY. When loading completes with a bitmap and a non-empty url, it switches
 * to the configured scale type. When loading fails or completes without a bitmap, it purges that
 * url from the memory and disk caches and shows a fallback image. The placeholder is the resource
 * given to setImageStateRes, or a fixed resource id when none was set. Each callback casts the
 * view to ImageView, so views passed in must be ImageViews.
 */
package ctrip.android.destination.view.support.imageload;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.ctrip.android.asyncimageloader.cache.memory.MemoryCache;
import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.ctrip.android.asyncimageloader.core.assist.FailReason;
import com.ctrip.android.asyncimageloader.core.listener.ImageLoadingListener;

import ctrip.foundation.util.StringUtil;

import java.io.File;

public class CtripBigImageLoadingListener
  implements ImageLoadingListener
{
  /**
   * This is the sentinel for "no state image set"; passing -1 to setImageStateRes restores the
   * fixed fallback ids.
   */
  public static int RES_EMPTY_IMAGE = -1;
  private ImageView.ScaleType mScaleType = ImageView.ScaleType.CENTER_CROP;
  private int mDefStateRes = RES_EMPTY_IMAGE;

  // Drops the cached bitmap and the cached disk file for the given url
  private void cleanMemByUrl(String imageUri)
  {
    // Removes both cache entries, so a later load of this url does not find the bad result in
    // either cache.
    MemoryCache memoryCache = ImageLoader.getInstance().getMemoryCache();
    File cacheFile;
    if (memoryCache.get(imageUri) != null)
      memoryCache.remove(imageUri);
    cacheFile = ImageLoader.getInstance().getDiscCache().get(imageUri);
    if ((cacheFile != null) && (cacheFile.exists()))
      cacheFile.delete();
  }

  private boolean hasLoadingImg()
  {
    return this.mDefStateRes != RES_EMPTY_IMAGE;
  }

  public void onLoadingCancelled(String imageUri, View view)
  {
  }

  public void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
  {
    if (view != null)
    {
      ImageView imageView = (ImageView)view;
      // An empty url or a null bitmap is handled like a failure: the caches are purged and the
      // placeholder is shown again.
      if ((StringUtil.emptyOrNull(imageUri)) || (bitmap == null))
      {
        cleanMemByUrl(imageUri);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(hasLoadingImg() ? this.mDefStateRes : 2130838888);
        return;
      }
      // The configured scale type (CENTER_CROP by default) is applied only on a successful load.
      imageView.setScaleType(this.mScaleType);
    }
  }

  public void onLoadingFailed(String imageUri, View view, FailReason failReason)
  {
    // With a null view nothing happens, and the caches are not purged either.
    if (view == null)
      return;
    cleanMemByUrl(imageUri);
    ImageView imageView = (ImageView)view;
    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    // The fixed fallback here differs from the one used at start and on an empty completion.
    imageView.setImageResource(hasLoadingImg() ? this.mDefStateRes : 2130838886);
  }

  public void onLoadingStarted(String imageUri, View view)
  {
    if (view != null)
    {
      ImageView imageView = (ImageView)view;
      imageView.setScaleType(ImageView.ScaleType.FIT_XY);
      imageView.setImageResource(hasLoadingImg() ? this.mDefStateRes : 2130838888);
    }
  }

  public void setImageStateRes(int stateRes)
  {
    this.mDefStateRes = stateRes;
  }

  public void setLoadingCompleteScaleType(ImageView.ScaleType scaleType)
  {
    this.mScaleType = scaleType;
  }
}
