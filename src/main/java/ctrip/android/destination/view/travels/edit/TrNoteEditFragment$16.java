/*
 * Loading dialog that shows a cover image. It reads the image from the local path derived from the
 * URL when that file exists, and otherwise from the URL itself. The default cover drawable is used
 * when loading yields no bitmap.
 */
package ctrip.android.destination.view.travels.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import ctrip.android.destination.R;
import ctrip.android.destination.sender.destination.help.ImageHelper;
import ctrip.android.destination.view.widget.BaseLoadingDialog;
import ctrip.sender.destination.help.PathUtil;

import java.io.File;

class TrNoteEditFragment$16
  extends BaseLoadingDialog
{
  final TrNoteEditFragment editFragment;
  final String imageUrl;
  
  TrNoteEditFragment$16(TrNoteEditFragment fragment, Context context, String imageUrl)
  {
    super(context);
    this.editFragment = fragment;
    this.imageUrl = imageUrl;
  }
  
  @Override
  public View createContentView()
  {
    View view = LayoutInflater.from(this.editFragment.getActivity()).inflate(R.layout.dest_gs_itinerary_image_loading, null);
    ImageView coverView = (ImageView)view.findViewById(R.id.iv_cover_loading);
    String localImagePath = PathUtil.getLocalImagePath(this.imageUrl);
    // Prefer the locally cached copy of the image when it exists.
    String imagePath = !new File(localImagePath).exists() ? this.imageUrl : localImagePath;
    // Any Throwable from loading, including OutOfMemoryError, is caught and printed. The dialog
    // then still returns its view, with the cover left as inflated.
    try
    {
      Bitmap bitmap = ImageHelper.loadBitmap(imagePath);
      if (bitmap != null) {
        coverView.setImageBitmap(bitmap);
      } else {
        ImageHelper.setDefaultImage(this.editFragment.getActivity(), coverView, R.drawable.dest_icon_destination_ite_cover);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
    }
    return view;
  }
}
