/*
 * Reacts to any of the six comment rating bars, matched by view id: each change logs that bar's
 * own trace key and passes the new value to swichRaring with that bar's grade view. The master bar
 * can also reveal the extra rating area and adjust xy.
 */
package ctrip.android.destination.view.comment;

import android.view.View;
import android.widget.RatingBar;

import ctrip.android.destination.R;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.util.TraceUtil;

class GSCommentDetailClosure8
  implements RatingBar.OnRatingBarChangeListener
{
  final GSCommentDetail detail;

  GSCommentDetailClosure8(GSCommentDetail paramGSCommentDetail)
  {
    this.detail = paramGSCommentDetail;
  }

  /**
   * The fromUser flag is ignored, so ratings set from code are logged and handled the same as
   * touches; an id that matches no bar does nothing.
   */
  public void onRatingChanged(RatingBar paramRatingBar, float paramFloat, boolean paramBoolean)
  {
    int id = paramRatingBar.getId();
    if (id == R.id.ratingBar_master)
    {
      TraceUtil.logTrace("c_score_all");
      // the sub ratings are not shown for these POI types
      if (this.detail.more_layout.getVisibility() == View.GONE && this.detail.poiType != PoiType.AIRPORT.getCmtType()
          && this.detail.poiType != PoiType.FUNNY.getCmtType() && this.detail.poiType != PoiType.SHIP.getCmtType()
          && this.detail.poiType != PoiType.TRAIN.getCmtType() && this.detail.poiType != PoiType.BUS.getCmtType())
        this.detail.more_layout.setVisibility(View.VISIBLE);
      // The master value goes to commentGradeMaster whether or not the sub-rating area was just
      // revealed.
      this.detail.swichRaring(paramFloat, this.detail.commentGradeMaster);
      // When xy exists, its second element is set to 460 after every master change.
      if (this.detail.xy != null)
        this.detail.xy[1] = 460;
    }
    else if (id == R.id.ratingBar_sub1)
    {
      TraceUtil.logTrace("c_score_1");
      this.detail.swichRaring(paramFloat, this.detail.commentGradeSub1);
    }
    else if (id == R.id.ratingBar_sub2)
    {
      TraceUtil.logTrace("c_score_2");
      this.detail.swichRaring(paramFloat, this.detail.commentGradeSub2);
    }
    else if (id == R.id.ratingBar_sub3)
    {
      TraceUtil.logTrace("c_score_3");
      this.detail.swichRaring(paramFloat, this.detail.commentGradeSub3);
    }
    else if (id == R.id.ratingBar_sub4)
    {
      TraceUtil.logTrace("c_score_4");
      this.detail.swichRaring(paramFloat, this.detail.commentGradeSub4);
    }
    else if (id == R.id.ratingBar_sub5)
    {
      TraceUtil.logTrace("c_score_5");
      this.detail.swichRaring(paramFloat, this.detail.commentGradeSub5);
    }
  }
}
