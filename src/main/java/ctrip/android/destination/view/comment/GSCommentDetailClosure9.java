/*
 * Acts on the choice made in a photo source dialog: item 0 launches a camera capture that writes
 * to a new file under the public DCIM folder, item 1 opens the multi-album chooser, and other
 * items are ignored.
 */
package ctrip.android.destination.view.comment;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.format.DateFormat;

import ctrip.android.destination.view.common.pic.chooser.MultiAlbumImageChooser;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.view.view.CtripAlertDialog;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

class GSCommentDetailClosure9
  implements CtripAlertDialog.OnItemSelectedListener
{
  final GSCommentDetail detail;

  GSCommentDetailClosure9(GSCommentDetail paramGSCommentDetail)
  {
    this.detail = paramGSCommentDetail;
  }

  public void onItemSelected(int paramInt)
  {
    switch (paramInt)
    {
    case 0:
    {
      Intent localIntent = new Intent();
      // The intent is pinned to that camera package only when the package has a launch intent;
      // otherwise any app that handles the capture action may answer.
      if (this.detail.getActivity().getPackageManager().getLaunchIntentForPackage("com.android.camera") != null)
        localIntent.setPackage("com.android.camera");
      String str = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Ctrip/";
      File localFile = new File(str);
      if (!localFile.exists())
        localFile.mkdir();
      // The path is kept on the detail so the result for request 999 can find the photo; hh is the
      // 12-hour field, so 15:04:05 becomes 030405.
      this.detail.mCameraImagePath = (str + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg");
      Uri localUri = Uri.fromFile(new File(this.detail.mCameraImagePath));
      localIntent.setAction("android.media.action.IMAGE_CAPTURE");
      localIntent.putExtra("output", localUri);
      this.detail.startActivityForResult(localIntent, 999);
      break;
    }
    case 1:
      TraceUtil.logTrace("c_photo");
      // The limit keeps the total at ten pictures: with 3 already in the adapter, up to 7 more can
      // be picked.
      MultiAlbumImageChooser.chooseImages(this.detail.getActivity(), new GSCommentDetail$9$1(this),
          10 - this.detail.topicViewAdapter.getCount());
      break;
    default:
      break;
    }
  }
}
