/*
 * Receives the images picked in the album chooser opened by GSCommentDetailClosure9 and hands a
 * non-empty selection to the detail screen's frompiclist; an empty selection changes nothing.
 */
package ctrip.android.destination.view.comment;

import ctrip.android.destination.view.common.pic.chooser.MultiAlbumImageChooser;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;

import java.util.ArrayList;

class GSCommentDetail$9$1
  implements MultiAlbumImageChooser.LoadListener
{
  final GSCommentDetailClosure9 outer;

  GSCommentDetail$9$1(GSCommentDetailClosure9 outer)
  {
    this.outer = outer;
  }

  public void finishLoad(ArrayList<ImageInfo> paramArrayList)
  {
    if (!paramArrayList.isEmpty())
      this.outer.detail.frompiclist(paramArrayList);
  }
}
