/*
 * Handles the title bar's button: after logging a trace event it validates the form with checkAll
 * and, only if that passes, sends message 0 to ProcessHandler and starts picture upload at index
 * 0.
 */
package ctrip.android.destination.view.comment;

import android.view.View;

import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.logical.component.widget.CtripTitleView;

class GSCommentDetailClosure7 implements CtripTitleView.OnTitleClickListener
{
  final GSCommentDetail detail;

  GSCommentDetailClosure7(GSCommentDetail paramGSCommentDetail)
  {
    this.detail = paramGSCommentDetail;
  }

  public void onButtonClick(View paramView)
  {
    TraceUtil.logTrace("c_comments_write");
    try
    {
      if (this.detail.checkAll())
      {
        this.detail.ProcessHandler.sendEmptyMessage(0);
        this.detail.uploadpics(0);
        return;
      }
      return;
    }
    catch (Exception localException)
    {
      // Any exception from the check or from starting the upload is printed and reported to
      // ProcessHandler as message -1.
      localException.printStackTrace();
      this.detail.ProcessHandler.sendEmptyMessage(-1);
    }
  }

  public void onLogoClick(View paramView)
  {
  }

  public void onTitleClick(View paramView)
  {
  }
}
