/*
 * Click handler that stores the current comment input and then leaves the screen: it hides the
 * keyboard, builds a GSCommentModel from the detail's POI id, text, pictures, six ratings and
 * price text, and calls save() before closing.
 */
package ctrip.android.destination.view.comment;

import android.view.View;

import ctrip.android.destination.view.comment.models.GSCommentModel;

class GSCommentDetailClosure6 implements View.OnClickListener
{
  final GSCommentDetail detail;

  GSCommentDetailClosure6(GSCommentDetail paramGSCommentDetail)
  {
    this.detail = paramGSCommentDetail;
  }

  public void onClick(View v) {
    this.detail.hideInputMethodWindows(this.detail.commentContext);
    new GSCommentModel(this.detail.poiId, this.detail.commentContent, this.detail.pics,
      this.detail.ratingBar_master.getRating(), this.detail.ratingBar_sub1.getRating(), this.detail.ratingBar_sub2.getRating(), this.detail.ratingBar_sub3.getRating(),
      this.detail.ratingBar_sub4.getRating(), this.detail.ratingBar_sub5.getRating(),
      this.detail.price_txt.getText().toString()).save();
    // Closes the whole activity when the detail runs in its own activity; otherwise it pops just
    // its fragment.
    if (this.detail.isSingleActvity)
      this.detail.getActivity().finish();
    else
      this.detail.removeTopFragment();
  }
}
